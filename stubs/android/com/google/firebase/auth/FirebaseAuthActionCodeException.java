/* Part of the stand-in for the Firebase sign-in service: a code from a reset e-mail that is wrong or used. */
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {
    public FirebaseAuthActionCodeException(String errorCode, String message) {
        super(errorCode, message);
    }
}
