/*
 * Carries the optional e-mail argument of the forgot-password screen, read from a navigation
 * Bundle, with equality, hashing and text output based on that one value.
 */
package app.startup.forgotpassword.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class ForgotPasswordFragmentArgs implements NavArgs {
  public final String email;

  public ForgotPasswordFragmentArgs(String email) {
    this.email = email;
  }

  /**
   * The no-argument form leaves email null, the same result fromBundle gives when the key is
   * absent.
   */
  public ForgotPasswordFragmentArgs() {
      this(null);
  }

  public static final ForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
    String ___const_email = null;
    // Only a present key is read; a present key holding null also leaves email null, so callers
    // must expect null either way.
    if (bundle.containsKey("email")) {
      ___const_email = bundle.getString("email");
    }
    return new ForgotPasswordFragmentArgs(___const_email);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ForgotPasswordFragmentArgs that = (ForgotPasswordFragmentArgs) object;
    // Two null addresses count as equal; a null and a non-null address never do.
    if (email != null ? !email.equals(that.email) : that.email != null) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The hash starts at 0, so an instance with a null email hashes to 0.
    result = 31 * result + (email != null ? email.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForgotPasswordFragmentArgs(email=" + email + ')';
  }
}
