/*
 * Part of the stand-in for the Firebase sign-in service (no Firebase jar is served): the base of
 * the errors the stand-in reports.
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
