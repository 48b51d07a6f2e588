/*
 * The constructor points Retrofit at the base URL with Gson. It builds an OkHttp client with
 * 30-second connect, write and read timeouts. It then creates the PeriodicalsApi proxy once, and
 * getApi returns that same instance on every call.
 */
package app.periodicals.api;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit PeriodicalsApi on Gson and OkHttp.
 */
public final class PeriodicalsApiClient {

	private final PeriodicalsApi api;

	/**
	 * Retrofit's baseUrl throws IllegalArgumentException unless the URL parses and its path ends
	 * in "/".
	 */
	public PeriodicalsApiClient(String baseUrl) {
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		// Endpoints such as "periodicals" are relative and resolve against this URL.
		retrofitBuilder.baseUrl(baseUrl);
		retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

		Iterable<Interceptor> interceptors = new ArrayList<>();

		OkHttpClient.Builder hb = new OkHttpClient.Builder();

		TimeUnit unit = TimeUnit.SECONDS;
		hb.connectTimeout(30L, unit);
		hb.writeTimeout(30L, unit);
		hb.readTimeout(30L, unit);

		for (Interceptor interceptor : interceptors) {
			hb.addInterceptor(interceptor);
		}

		retrofitBuilder.client(hb.build());

		// The client must be set before build, so the created proxy sends its requests through
		// these timeouts.
		api = retrofitBuilder.build().create(PeriodicalsApi.class);
	}

	public final PeriodicalsApi getApi() {
		return api;
	}
}
