/*
 * Navigation arguments for the registration screen, holding one optional email string. fromBundle
 * reads it from a Bundle; equals, hashCode and toString depend on email alone, so two instances
 * with the same email, or both null, are equal.
 */
package app.registration.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFragmentArgs implements androidx.navigation.NavArgs {
    public final String email;

    public RegistrationFragmentArgs() {
        this.email = null;
    }

    public RegistrationFragmentArgs(String str) {
        this.email = str;
    }

    /**
     * A missing "email" key and a key stored with a null value both give email == null.
     * Bundle.getString also returns null when the key holds a non-String value.
     */
    public static final RegistrationFragmentArgs fromBundle(Bundle bundle) {
        // the "email" argument is optional
        String email = bundle.containsKey("email") ? bundle.getString("email") : null;
        return new RegistrationFragmentArgs(email);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((RegistrationFragmentArgs) obj).email);
    }

    @Override
    public int hashCode() {
        String str = this.email;
        // A null email hashes to 0, which is consistent with equals, where two null emails compare
        // equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        // A null email prints as "RegistrationFragmentArgs(email=null)".
        return "RegistrationFragmentArgs(email=" + this.email + ')';
    }
}
