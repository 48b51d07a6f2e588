/*
 * Holds a Retrofit whose OkHttp client rebuilds each network response so that its body is wrapped
 * in a ProgressResponseBody tied to the current progress listener. The client and the Retrofit are
 * built once in the instance initializer, before any listener exists. The listener is read only
 * later, inside the interceptor, when a response comes back. So setProgressListener must be called
 * before the first request made through getRetrofit(); otherwise the interceptor throws when it
 * reads the unset listener.
 */
package app.bible.loader;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class ProgressRetrofit {
    /**
     * Stays null until setProgressListener or a direct write sets it. getProgressListener refuses
     * to return it while it is null.
     */
    public ProgressListener progressListener;
    private final OkHttpClient client;
    private final Retrofit retrofit;

    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Registered as a network interceptor, so it sees responses as they come off the network
        // rather than the final application-level result.
        Interceptor interceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");

                // Every part of the original response is read out so that an equivalent Response
                // can be rebuilt with only the body swapped.
                Response originalResponse = chain.proceed(chain.request());
                Objects.requireNonNull(originalResponse);
                Intrinsics.checkNotNullParameter(originalResponse, "response");
                Request request = originalResponse.request();
                Protocol protocol = originalResponse.protocol();
                int code = originalResponse.code();
                String message = originalResponse.message();
                Handshake handshake = originalResponse.handshake();
                Headers.Builder headersBuilder = originalResponse.headers().newBuilder();
                Response networkResponse = originalResponse.networkResponse();
                Response cacheResponse = originalResponse.cacheResponse();
                Response priorResponse = originalResponse.priorResponse();
                long sentRequestAtMillis = originalResponse.sentRequestAtMillis();
                long receivedResponseAtMillis = originalResponse.receivedResponseAtMillis();
                okhttp3.internal.connection.Exchange exchange = originalResponse.exchange();
                ResponseBody body = originalResponse.body();
                // A response without a body fails here, before any wrapping.
                Intrinsics.checkNotNull(body);
                ProgressListener listener = ProgressRetrofit.this.getProgressListener();
                // Wrap the body so that reading it reports download progress
                ProgressResponseBody progressBody = new ProgressResponseBody(body, listener);
                // A negative status code, or a null request, protocol or message, aborts the call
                // with IllegalStateException instead of building the response.
                if (code < 0) {
                    throw new IllegalStateException("code < 0: " + code);
                }
                if (request == null) {
                    throw new IllegalStateException("request == null");
                }
                if (protocol == null) {
                    throw new IllegalStateException("protocol == null");
                }
                if (message == null) {
                    throw new IllegalStateException("message == null");
                }
                Headers headers = headersBuilder.build();
                // The rebuilt response keeps the original headers, timings, handshake and
                // exchange, so callers see the same metadata with a progress-reporting body.
                return new Response(request, protocol, message, code, handshake, headers, progressBody,
                        networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                        receivedResponseAtMillis, exchange);
            }
        };
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        builder.addNetworkInterceptor(interceptor);

        // Each ProgressRetrofit instance gets one client, and its interceptor reads only this
        // instance's listener.
        this.client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.BaseUrls.get("https://content.example/"));

        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);

        retrofitBuilder.client(client);

        Retrofit builtRetrofit = retrofitBuilder.build();

        Intrinsics.checkNotNullExpressionValue(builtRetrofit,
                "Builder()\n        .baseUrl(BuildConfig.BIBLE_CONTENT_API_BASE_URL)\n        .addConverterFactory(GsonConverterFactory.create())\n        .client(client)\n        .build()");
        this.retrofit = builtRetrofit;
    }

    /**
     * Throws UninitializedPropertyAccessException when no listener has been set, so any response
     * arriving before setProgressListener fails the request.
     */
    public final ProgressListener getProgressListener() {
        ProgressListener progressListener = this.progressListener;
        if (progressListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressListener");
            throw null;
        }
        return progressListener;
    }

    public final Retrofit getRetrofit() {
        return this.retrofit;
    }

    /**
     * Rejects null, so this method can replace the listener but cannot clear it.
     */
    public final void setProgressListener(ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(progressListener, "<set-?>");
        this.progressListener = progressListener;
    }
}
