/* Part of the stand-in for the Firebase sign-in service: a credential from a Google sign-in. */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
