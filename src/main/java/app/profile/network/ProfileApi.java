package app.profile.network;

import app.auth.token.EraseFieldRequest;
import app.auth.token.FirebaseTokenRequest;
import app.auth.token.ProfileResponse;
import app.auth.token.RefreshTokenRequest;
import app.auth.token.TokenResponse;
import app.auth.token.UpdateProfileRequest;

import m.o.d_2;

import r.f0.a_2;
import r.f0.f;
import r.f0.i_2;
import r.f0.o_2;
import r.f0.p_2;
import r.f0.s_2;

public interface ProfileApi {

    /**
     * Only this call takes the Authorization header as a parameter; the other profile calls rely
     * on the interceptor to add it.
     */
    @p_2("/profiles/{id}/unset")
    Object eraseField(
            @s_2("id") String userId, @a_2 EraseFieldRequest body, @i_2("Authorization") String token, d_2<? super ProfileResponse> resultContinuation
    );

    @f("/profiles/{userId}")
    Object getProfiles(
            @s_2("userId") String userId, d_2<? super ProfileResponse> resultContinuation
    );

    /**
     * Login and refresh both post to /token, which the interceptor's substring check matches, so
     * they go out without a bearer header.
     */
    @o_2("/token")
    Object loginWithFirebase(
            @a_2 FirebaseTokenRequest body, d_2<? super TokenResponse> resultContinuation
    );

    @o_2("/token")
    Object refreshToken(@a_2 RefreshTokenRequest body, d_2<? super TokenResponse> resultContinuation);

    @p_2("/profiles/{id}")
    Object updateProfiles(
            @s_2("id") String userId, @a_2 UpdateProfileRequest body, d_2<? super ProfileResponse> resultContinuation
    );
}
