/* Part of the stand-in for the Firebase sign-in service: the outcome of a sign-in. */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
