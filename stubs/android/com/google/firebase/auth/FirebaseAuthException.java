/*
 * Part of the stand-in for the Firebase sign-in service: a sign-in error with Firebase's error code
 * (ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD, ERROR_EMAIL_ALREADY_IN_USE, ...).
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
