/*
 * Navigation arguments for the auth screen, carrying one optional email; instances are built from
 * a Bundle and compare, hash and print by that email alone.
 */
package d.a.a.a.i.auth.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class AuthFragmentArgs implements NavArgs {
    public final String email;

    public AuthFragmentArgs() {
        this((String) null);
    }

    public static final AuthFragmentArgs fromBundle(Bundle bundle) {
        // A missing key gives null, and Bundle.getString also returns null when the key holds a
        // non-String value, so email may be null either way.
        String email = bundle.containsKey("email") ? bundle.getString("email") : null;
        return new AuthFragmentArgs(email);
    }

    public AuthFragmentArgs(String str) {
        this.email = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.email, (Object) ((AuthFragmentArgs) obj).email);
    }

    @Override
    public int hashCode() {
        String str = this.email;
        // A null email hashes to 0, in line with equals treating two null emails as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "AuthFragmentArgs(email=" + this.email + ')';
    }
}
