package app.registration.ui;

import android.os.Bundle;

import m.r.c.j_2;

/**
 * Equality and hashing depend only on email, so two instances without an email are equal.
 */
public final class RegistrationFragmentArgs implements h.v.e {
    public final String email;

    public RegistrationFragmentArgs() {
        this.email = null;
    }

    public RegistrationFragmentArgs(String str) {
        this.email = str;
    }

    public static final RegistrationFragmentArgs fromBundle(Bundle bundle) {
        // the "email" argument is optional
        String email = j.b.b.a.a_2.M(bundle, "bundle", RegistrationFragmentArgs.class, "email") ? bundle.getString("email") : null;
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
        return j_2.a(this.email, ((RegistrationFragmentArgs) obj).email);
    }

    @Override
    public int hashCode() {
        String str = this.email;
        // A null email hashes to 0, which agrees with equals treating two nulls as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return j.b.b.a.a_2.t(j.b.b.a.a_2.A("RegistrationFragmentArgs(email="), this.email, ')');
    }
}
