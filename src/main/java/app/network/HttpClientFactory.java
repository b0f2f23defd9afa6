/*
 * Builds an OkHttp client whose interceptor moves every request aimed at DEFAULT_URL onto the
 * current baseUrl, keeping the rest of the path; requests to other URLs pass through unchanged.
 */
package app.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Every request built against the default address is sent to the current baseUrl instead.
 */
public final class HttpClientFactory {
    public static final String DEFAULT_URL = "https://api.example/service/Android/YOUR_API_KEY_1.7/";
    /**
     * Starts from the godmusic.api.url system property when that is set, and is read on each
     * request, so assigning it redirects later calls without rebuilding the client.
     */
    public static String baseUrl = System.getProperty("godmusic.api.url", DEFAULT_URL);

    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            if (url.startsWith(DEFAULT_URL)) {
                // A missing trailing slash is added so that the remaining path is joined as a new
                // segment.
                String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
                HttpUrl target = HttpUrl.get(base + url.substring(DEFAULT_URL.length()));
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }).build();
    }
}
