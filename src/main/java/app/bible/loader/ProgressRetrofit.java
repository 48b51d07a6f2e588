package app.bible.loader;

import java.io.IOException;
import java.util.Objects;

import m.r.c.j_2;

import p.a0;
import p.d0;
import p.e0;
import p.f0;
import p.k0;
import p.l0;
import p.x;
import p.y;

import r.z;

/**
 * Each instance builds its own client and retrofit in the initializer below, so every instance has
 * its own listener slot. All downloads through one instance report to that one listener.
 */
public final class ProgressRetrofit {
    public ProgressListener progressListener;
    private final d0 client;
    private final z retrofit;

    {
        d0.a_2 builder = new d0.a_2();
        // Lets the call go ahead, then rebuilds the response with every field copied and only the
        // body swapped for a progress-reporting wrapper.
        a0 interceptor = new a0() {
            @Override
            public final k0 intercept(a0.a_2 chain) throws IOException {
                j_2.e(chain, "chain");

                k0 originalResponse = chain.a(chain.c());
                Objects.requireNonNull(originalResponse);
                j_2.e(originalResponse, "response");
                f0 request = originalResponse.a;
                e0 protocol = originalResponse.b;
                int code = originalResponse.q;
                String message = originalResponse.p;
                x handshake = originalResponse.r;
                y.a_2 headersBuilder = originalResponse.s.g();
                k0 networkResponse = originalResponse.u;
                k0 cacheResponse = originalResponse.v;
                k0 priorResponse = originalResponse.w;
                long sentRequestAtMillis = originalResponse.x;
                long receivedResponseAtMillis = originalResponse.y;
                p.o0.g.c exchange = originalResponse.z;
                l0 body = originalResponse.t;
                j_2.c(body);
                // The listener is read per response, so a listener set later applies to later
                // downloads. If none was set, this throws and the request fails.
                ProgressListener listener = ProgressRetrofit.this.getProgressListener();
                // Wrap the body so that reading it reports download progress
                ProgressResponseBody progressBody = new ProgressResponseBody(body, listener);
                // These checks reject the same invalid values the response constructor would. They
                // run after the body is wrapped, so a failure here leaves the wrapper unused.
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
                y headers = headersBuilder.c();
                return new k0(request, protocol, message, code, handshake, headers, progressBody,
                        networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                        receivedResponseAtMillis, exchange);
            }
        };
        j_2.e(interceptor, "interceptor");
        // The interceptor must be added before the client is built. A client built without it
        // reports no progress.
        builder.d.add(interceptor);

        this.client = new d0(builder);
        z.b retrofitBuilder = new z.b();
        retrofitBuilder.a("https://content.example/");

        r.e0.a.a_2 converterFactory = r.e0.a.a_2.c();
        // The converter is registered before the client is attached. Both must be set before
        // build().
        retrofitBuilder.d.add(converterFactory);

        retrofitBuilder.c(client);

        z builtRetrofit = retrofitBuilder.b();

        j_2.d(builtRetrofit,
                "Builder()\n        .baseUrl(BuildConfig.BIBLE_CONTENT_API_BASE_URL)\n        .addConverterFactory(GsonConverterFactory.create())\n        .client(client)\n        .build()");
        this.retrofit = builtRetrofit;
    }

    /**
     * Throws instead of returning null when no listener was set. setProgressListener must be
     * called before the first request.
     */
    public final ProgressListener getProgressListener() {
        ProgressListener progressListener = this.progressListener;
        if (progressListener == null) {
            j_2.l("progressListener");
            throw null;
        }
        return progressListener;
    }

    public final z getRetrofit() {
        return this.retrofit;
    }

    public final void setProgressListener(ProgressListener progressListener) {
        j_2.e(progressListener, "<set-?>");
        this.progressListener = progressListener;
    }
}
