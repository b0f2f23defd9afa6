package app.mvvm.observers;

import app.network.ApiService;
import app.network.HttpClientFactory;

import java.util.Objects;

/**
 * Indexes 0 and 1 build identical services with the same base address, and each call creates a new
 * instance. Any other index throws NullPointerException.
 */
public final class ApiServiceFactory extends k.o.c.i_2 implements k.o.b.a<ApiService> {
    public static final ApiServiceFactory primary = new ApiServiceFactory(0);
    public static final ApiServiceFactory secondary = new ApiServiceFactory(1);
    public final int index;

    @Override
    public final ApiService invoke() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            o.h0.b builder = new o.h0.b();
            o.m0.a.h_2 callAdapterFactory = new o.m0.a.h_2(null, false);
            // requireNonNull stops with the given message if a factory or the HTTP client is null,
            // before the builder goes on.
            builder.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
            e.e.e.j_2 gson = new e.e.e.j_2();
            o.n0.a.a converterFactory = new o.n0.a.a(gson);
            builder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
            builder.a("https://api.example/service/Android/YOUR_API_KEY_1.7/");
            builder.b = Objects.requireNonNull((m.f_2.a) Objects.requireNonNull(HttpClientFactory.createHttpClient(), "client == null"),
                    "factory == null");
            o.h0 retrofit = builder.b();
            return (ApiService) retrofit.b(ApiService.class);
        }
        o.h0.b builder = new o.h0.b();
        o.m0.a.h_2 callAdapterFactory = new o.m0.a.h_2(null, false);
        builder.e.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
        e.e.e.j_2 gson = new e.e.e.j_2();
        o.n0.a.a converterFactory = new o.n0.a.a(gson);
        builder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
        builder.a("https://api.example/service/Android/YOUR_API_KEY_1.7/");
        builder.b = Objects.requireNonNull((m.f_2.a) Objects.requireNonNull(HttpClientFactory.createHttpClient(), "client == null"),
                "factory == null");
        o.h0 retrofit = builder.b();
        return (ApiService) retrofit.b(ApiService.class);
    }

    public ApiServiceFactory(int i) {
        super(0);
        this.index = i;
    }
}
