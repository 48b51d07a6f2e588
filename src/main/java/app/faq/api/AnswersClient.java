package app.faq.api;

import j.g.d.Gson;
import j.g.d.GsonBuilder;
import j.g.d.InstanceCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import p.Interceptor;
import p.OkHttpClient;
import p.o0.Util;

import r.Retrofit;
import r.e0.a.GsonConverterFactory;

public final class AnswersClient {
    private AnswersApi api;

    public AnswersClient(String baseUrl) {
        // ArrayList fields are always created as new, empty lists
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(ArrayList.class, (InstanceCreator<Collection>) type -> createArrayList(type));
        Gson gson = gsonBuilder.create();
        Retrofit.Builder restAdapterBuilder = new Retrofit.Builder();
        restAdapterBuilder.baseUrl(baseUrl);
        // The converter uses this custom Gson, so the ArrayList creator applies to every response
        // body.
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        restAdapterBuilder.d.add(converterFactory);
        // This list is empty, so the loop below adds no interceptors.
        Iterable interceptors = new ArrayList<>();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Three timeouts are set to 30 seconds each. checkDuration rejects negative values and
        // values too large for milliseconds.
        clientBuilder.r = Util.checkDuration("timeout", 30L, unit);
        clientBuilder.t = Util.checkDuration("timeout", 30L, unit);
        clientBuilder.s = Util.checkDuration("timeout", 30L, unit);
        for (Interceptor interceptor : (Iterable<Interceptor>) interceptors) {
            clientBuilder.c_3.add(interceptor);
        }
        restAdapterBuilder.client(new OkHttpClient(clientBuilder));
        // The API proxy is built once per client, and getApi() then returns that same proxy.
        Object created = restAdapterBuilder.build().create(AnswersApi.class);
        api = (AnswersApi) created;
    }

    /**
     * The type argument is ignored. Gson fills the returned empty list after creating it.
     */
    private static Collection createArrayList(Type type) {
        return new ArrayList<>();
    }

    public final AnswersApi getApi() {
        return api;
    }
}
