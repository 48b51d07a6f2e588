/*
 * Builds a Retrofit implementation of `ReadingsApi` that sends requests through OkHttp with
 * 30-second timeouts. Responses are parsed with a customised Gson, which creates fields declared
 * as `ArrayList` as new lists. Gson reads `ReadingType` and `Reading.Lang` values from JSON
 * strings matched without regard to case. All setup happens in the constructor, and `getApi`
 * returns the one proxy it made.
 */
package app.readings.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ReadingsApiClient {

	private final ReadingsApi api;
	private final Gson gson;

	public ReadingsApiClient(String baseUrl){
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Gives Gson an empty `ArrayList` to fill whenever it must instantiate a field or value
		// declared as `ArrayList`.
		gsonBuilder.registerTypeAdapter(ArrayList.class,
					new InstanceCreator<Collection<JsonElement>>() {
						@Override
						public Collection<JsonElement> createInstance(Type p1) {
							return new ArrayList<>();
						}
					});

		gsonBuilder.registerTypeAdapter(ReadingType.class, new ReadingTypeAdapter());
		gsonBuilder.registerTypeAdapter(Reading.Lang.class, new ReadingLangAdapter());

		gson = gsonBuilder.create();

		Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
		// Retrofit requires a base URL that has path segments to end with '/', and throws
		// otherwise.
		retrofitBuilder.baseUrl(baseUrl);
		GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
		retrofitBuilder.addConverterFactory(converterFactory);

		Iterable<Interceptor> interceptors = new ArrayList<>();

		OkHttpClient.Builder hb = new OkHttpClient.Builder();

		TimeUnit unit = TimeUnit.SECONDS;
		// Connect, write and read each get 30 seconds before the call fails with a timeout.
		hb.connectTimeout(30L, unit);
		hb.writeTimeout(30L, unit);
		hb.readTimeout(30L, unit);

		// Each interceptor in the list is added as an application interceptor, in iteration order.
		for (Interceptor interceptor : interceptors) {
			hb.addInterceptor(interceptor);
		}

		OkHttpClient client = hb.build();

		retrofitBuilder.client(client);

		Retrofit restAdapter = retrofitBuilder.build();

		// Retrofit generates an implementation of the `ReadingsApi` interface, and every call made
		// on it goes through the client configured above.
		Object obj = restAdapter.create(ReadingsApi.class);

		api = (ReadingsApi) obj;
	}

	public final ReadingsApi getApi(){
		return api;
	}
	
	public static final class ReadingTypeAdapter
		implements JsonDeserializer<ReadingType> {
		@Override
		public ReadingType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			// A null element makes this throw a NullPointerException before any lookup.
			Intrinsics.checkNotNull(json);
			String str = json.getAsString();
			// Upper-casing with `Locale.US` keeps the result independent of the device locale, so
			// "abc" always becomes "ABC". `valueOf` throws `IllegalArgumentException` when no
			// constant has that name.
			String upperCase = str.toUpperCase(Locale.US);
			return ReadingType.valueOf(upperCase);
		}
	}

	public static final class ReadingLangAdapter
		implements JsonDeserializer<Reading.Lang> {
		@Override
		public Reading.Lang deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			Intrinsics.checkNotNull(json);
			String str = json.getAsString();
			// The same case-insensitive lookup as for `ReadingType`. An unknown name throws
			// `IllegalArgumentException`.
			String upperCase = str.toUpperCase(Locale.US);
			return Reading.Lang.valueOf(upperCase);
		}
	}

}
