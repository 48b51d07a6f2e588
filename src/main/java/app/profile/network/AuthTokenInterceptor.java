/*
 * Adds a bearer token from the stored auth preferences to outgoing OkHttp requests, then passes
 * each request on down the chain. intercept reads the access token and adds "Bearer <token>" only
 * when three things hold: the token is non-empty, the encoded path does not contain "token", and
 * the request has no Authorization header yet. In every other case the headers pass through
 * unchanged. The request is then rebuilt with the same url, method and body and the resulting
 * header set.
 */
package app.profile.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.auth.storage.AuthPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    private static final String BEARER_AUTHORIZATION = "Bearer";
    public static final Companion Companion = new Companion(null);
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * Source of the access token; it is read again on every request, so a token saved later is
     * picked up without rebuilding the client.
     */
    private final AuthPreferences profilePreferences;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker fVar) {
            this();
        }
    }

    public AuthTokenInterceptor(AuthPreferences authPreferences) {
        Intrinsics.checkNotNullParameter(authPreferences, "profilePreferences");
        this.profilePreferences = authPreferences;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Headers headers = request.headers();
        Intrinsics.checkNotNullParameter(request, "request");
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        request.headers().newBuilder();
        Intrinsics.checkNotNullParameter(headers, "headers");
        Headers.Builder newBuilder = headers.newBuilder();
        boolean hasToken = false;
        // requests to the token endpoint go out without the bearer header
        if (!request.url().encodedPath().contains("token")) {
            // The path test above is a plain substring match, so /oauth/token and /api/tokens/list
            // both skip this block, as does any other path containing "token".
            CharSequence accessToken = this.profilePreferences.getAccessToken();
            // An empty stored token leaves hasToken false, so the request goes out with its
            // headers untouched.
            if (accessToken.length() > 0) {
                hasToken = true;
            }
            // An Authorization header set by the caller wins, and the stored token is added only
            // when none is present.
            if (hasToken && headers.get(HEADER_AUTHORIZATION) == null) {
                // Example: a stored token abc123 gives the header value "Bearer abc123", with a
                // single space.
                String bearerValue = Intrinsics.stringPlus("Bearer ", accessToken);
                Intrinsics.checkNotNullParameter(HEADER_AUTHORIZATION, "name");
                Intrinsics.checkNotNullParameter(bearerValue, "value");
                Objects.requireNonNull(newBuilder);
                // Calling removeAll before add keeps exactly one Authorization entry in the
                // builder.
                newBuilder.removeAll(HEADER_AUTHORIZATION);
                newBuilder.add(HEADER_AUTHORIZATION, bearerValue);
            }
        }
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        // Built after the branch, so requests that skipped it still carry a copy of their original
        // headers.
        Headers newHeaders = newBuilder.build();
        // The rebuilt request keeps the original url, method, body and tags (newBuilder() copies
        // them); only the headers may differ.
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(newHeaders).build());
    }
}
