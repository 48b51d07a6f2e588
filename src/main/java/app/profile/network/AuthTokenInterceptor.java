package app.profile.network;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.auth.storage.AuthPreferences;

import m.m.i_2;
import m.r.c.f;
import m.r.c.j_2;

import p.a0;
import p.f0;
import p.j0;
import p.k0;
import p.o0.c;
import p.y;
import p.z;

public final class AuthTokenInterceptor implements a0 {
    private static final String BEARER_AUTHORIZATION = "Bearer";
    public static final Companion Companion = new Companion(null);
    public static final String HEADER_AUTHORIZATION = "Authorization";
    private final AuthPreferences profilePreferences;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(f fVar) {
            this();
        }
    }

    public AuthTokenInterceptor(AuthPreferences authPreferences) {
        j_2.e(authPreferences, "profilePreferences");
        this.profilePreferences = authPreferences;
    }

    @Override // p.a0
    public k0 intercept(a0.a_2 chain) throws IOException {
        j_2.e(chain, "chain");
        f0 request = chain.c();
        y headers = request.d;
        j_2.e(request, "request");
        new LinkedHashMap<>();
        z url = request.b;
        String method = request.c_3;
        j0 body = request.e_3;
        Map tags;
        // The tags go into a new mutable map, so the incoming request's own map is never changed.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f_3;
            j_2.e(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        request.d.g();
        j_2.e(headers, "headers");
        y.a_2 newBuilder = headers.g();
        boolean hasToken = false;
        // requests to the token endpoint go out without the bearer header
        if (!request.b.c().contains("token")) {
            CharSequence accessToken = this.profilePreferences.getAccessToken();
            // An empty stored token adds no header and the request goes out with its headers as
            // they were.
            if (accessToken.length() > 0) {
                hasToken = true;
            }
            // An Authorization header that is already present is kept and not replaced.
            if (hasToken && headers.c(HEADER_AUTHORIZATION) == null) {
                String bearerValue = j_2.j("Bearer ", accessToken);
                j_2.e(HEADER_AUTHORIZATION, "name");
                j_2.e(bearerValue, "value");
                Objects.requireNonNull(newBuilder);
                j_2.e(HEADER_AUTHORIZATION, "name");
                j_2.e(bearerValue, "value");
                y.a.a(HEADER_AUTHORIZATION);
                y.a.b(bearerValue, HEADER_AUTHORIZATION);
                newBuilder.d(HEADER_AUTHORIZATION);
                newBuilder.b(HEADER_AUTHORIZATION, bearerValue);
            }
        }
        // The url check runs only after the header work, but it still fails before anything is
        // rebuilt or sent.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        y newHeaders = newBuilder.c();
        byte[] emptyBytes = c.a;
        j_2.e(tags, "$this$toImmutableMap");
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = i_2.a;
        } else {
            // Non-empty tags are copied into an unmodifiable map, so later changes to the mutable
            // copy cannot reach the request being sent.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            j_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // The rebuilt request keeps the original url, method and body; only the headers may
        // differ.
        return chain.a(new f0(url, method, newHeaders, body, immutableTags));
    }
}
