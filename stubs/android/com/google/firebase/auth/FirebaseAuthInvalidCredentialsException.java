/* Part of the stand-in for the Firebase sign-in service: a wrong password or a malformed e-mail or token. */
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
