/*
 * Builds a Retrofit-backed ApiService as a zero-argument Kotlin function, so a lazy property can
 * put off network setup until the service is first used. Responses come back as RxJava 2 types
 * through the call adapter, bodies are read and written with Gson, and requests go through the
 * client from HttpClientFactory. The two shared instances differ only in index, and both build the
 * service the same way.
 */
package app.mvvm.observers;

import app.network.ApiService;
import app.network.HttpClientFactory;

import com.google.gson.Gson;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceFactory primary = new ApiServiceFactory(0);
    public static final ApiServiceFactory secondary = new ApiServiceFactory(1);
    /**
     * Set once in the constructor and picks the branch in invoke; any value other than 0 or 1
     * makes invoke throw a NullPointerException, because throwing null does that.
     */
    public final int index;

    @Override
    public final ApiService invoke() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Nothing is cached here: each call makes a new Retrofit and a new HTTP client, so
            // reuse depends on the caller's lazy.
            Retrofit.Builder builder = new Retrofit.Builder();
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
            // Retrofit needs a base URL that ends in a slash, and the relative endpoint paths in
            // ApiService resolve against it.
            builder.baseUrl("https://api.example/service/Android/YOUR_API_KEY_1.7/");
            // The inner check fails with "client == null" if HttpClientFactory returns null,
            // before the builder sees the value.
            builder.callFactory(Objects.requireNonNull(Objects.requireNonNull(HttpClientFactory.createHttpClient(), "client == null"),
                    "factory == null"));
            Retrofit retrofit = builder.build();
            return retrofit.create(ApiService.class);
        }
        // Index 0 takes the same steps as index 1.
        Retrofit.Builder builder = new Retrofit.Builder();
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
        builder.baseUrl("https://api.example/service/Android/YOUR_API_KEY_1.7/");
        builder.callFactory(Objects.requireNonNull(Objects.requireNonNull(HttpClientFactory.createHttpClient(), "client == null"),
                "factory == null"));
        Retrofit retrofit = builder.build();
        return retrofit.create(ApiService.class);
    }

    public ApiServiceFactory(int i) {
        super(0);
        this.index = i;
    }
}
