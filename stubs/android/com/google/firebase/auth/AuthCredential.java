/*
 * Part of the stand-in for the Firebase sign-in service: a credential from another provider's
 * sign-in (a Google ID token, a Facebook access token).
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
