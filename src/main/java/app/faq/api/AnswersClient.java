/*
 * Builds the Retrofit service used for FAQ answers. The constructor does all the work once: it
 * builds a Gson instance with a custom ArrayList creator, an OkHttp client with 30-second
 * timeouts, and a Retrofit instance that combines both with the given base URL. getApi then
 * returns that same service on every call.
 */
package app.faq.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnswersClient {
    private AnswersApi api;

    public AnswersClient(String baseUrl) {
        // ArrayList fields are always created as new, empty lists
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson calls this whenever it must instantiate a field declared as ArrayList;
        // createArrayList ignores the element type and returns a new list, which Gson then fills
        // with the parsed elements.
        gsonBuilder.registerTypeAdapter(ArrayList.class, (InstanceCreator<Collection>) type -> createArrayList(type));
        Gson gson = gsonBuilder.create();
        Retrofit.Builder restAdapterBuilder = new Retrofit.Builder();
        restAdapterBuilder.baseUrl(baseUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        restAdapterBuilder.addConverterFactory(converterFactory);
        Iterable interceptors = new ArrayList<>();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, write and read each time out after 30 seconds.
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        for (Interceptor interceptor : (Iterable<Interceptor>) interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        restAdapterBuilder.client(clientBuilder.build());
        Object created = restAdapterBuilder.build().create(AnswersApi.class);
        api = (AnswersApi) created;
    }

    private static Collection createArrayList(Type type) {
        return new ArrayList<>();
    }

    public final AnswersApi getApi() {
        return api;
    }
}
