package app.profile.network;

import app.auth.token.EraseFieldRequest;
import app.auth.token.FirebaseTokenRequest;
import app.auth.token.ProfileResponse;
import app.auth.token.RefreshTokenRequest;
import app.auth.token.TokenResponse;
import app.auth.token.UpdateProfileRequest;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileApi {

    /**
     * Only this call takes the Authorization header as a parameter; the other profile calls rely
     * on the interceptor to add it.
     */
    @PUT("/profiles/{id}/unset")
    Object eraseField(
            @Path("id") String userId, @Body EraseFieldRequest body, @Header("Authorization") String token, Continuation<? super ProfileResponse> resultContinuation
    );

    @GET("/profiles/{userId}")
    Object getProfiles(
            @Path("userId") String userId, Continuation<? super ProfileResponse> resultContinuation
    );

    /**
     * Login and refresh both post to /token, which the interceptor's substring check matches, so
     * they go out without a bearer header.
     */
    @POST("/token")
    Object loginWithFirebase(
            @Body FirebaseTokenRequest body, Continuation<? super TokenResponse> resultContinuation
    );

    @POST("/token")
    Object refreshToken(@Body RefreshTokenRequest body, Continuation<? super TokenResponse> resultContinuation);

    @PUT("/profiles/{id}")
    Object updateProfiles(
            @Path("id") String userId, @Body UpdateProfileRequest body, Continuation<? super ProfileResponse> resultContinuation
    );
}
