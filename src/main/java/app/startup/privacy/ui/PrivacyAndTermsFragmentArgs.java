/*
 * Holds the privacy-and-terms screen's navigation arguments: which screen type to show and whether
 * it was opened from the main graph. They come from a Bundle or from one of three constructors. A
 * missing key falls back to PRIVACY_POLICY and true. The two-argument constructor stores values
 * unchanged; the masked one replaces selected values with those defaults.
 */
package app.startup.privacy.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;

import java.io.Serializable;


public final class PrivacyAndTermsFragmentArgs implements NavArgs {
  public final PrivacyAndTermsFragment.ScreenType screenType;

  public final boolean fromMainGraph;

  // Bit 1 of defaultsMask selects the default screen type, bit 2 the default fromMainGraph.
  public PrivacyAndTermsFragmentArgs(PrivacyAndTermsFragment.ScreenType screenType,
      boolean fromMainGraph, int defaultsMask) {
    // For example, the no-argument constructor passes mask 3, which sets both bits: screenType
    // becomes PRIVACY_POLICY and fromMainGraph becomes true, whatever was passed in.
    if ((defaultsMask & 1) != 0) {
      screenType = PrivacyAndTermsFragment.ScreenType.PRIVACY_POLICY;
    }
    // With bit 2 clear, the caller's fromMainGraph is kept.
    boolean fromMain = (defaultsMask & 2) != 0 ? true : fromMainGraph;
    this.screenType = screenType;
    this.fromMainGraph = fromMain;
  }

  /**
   * Stores both values exactly as given, with no defaulting and no null check.
   */
  public PrivacyAndTermsFragmentArgs(PrivacyAndTermsFragment.ScreenType screenType,
      boolean fromMainGraph) {
    this.screenType = screenType;
    this.fromMainGraph = fromMainGraph;
  }

  /**
   * The null screen type is always overwritten, because mask 3 sets bit 1.
   */
  public PrivacyAndTermsFragmentArgs() {
      this(null, false, 3);
  }

  public static final PrivacyAndTermsFragmentArgs fromBundle(Bundle bundle) {
    PrivacyAndTermsFragment.ScreenType ___const_screenType = PrivacyAndTermsFragment.ScreenType.PRIVACY_POLICY;
    boolean ___const_fromMainGraph = true;
    // Sets this class's class loader so the bundle can unmarshal the screen type value stored
    // under screenType.
    bundle.setClassLoader(PrivacyAndTermsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("screenType")) {
      // The check runs on the class, not on the stored value; if the class fails it, the exception
      // is thrown before the bundle is read.
      if (Parcelable.class.isAssignableFrom(PrivacyAndTermsFragment.ScreenType.class) || Serializable.class.isAssignableFrom(PrivacyAndTermsFragment.ScreenType.class)) {
        ___const_screenType = (PrivacyAndTermsFragment.ScreenType) bundle.get("screenType");
      } else {
            throw new UnsupportedOperationException(PrivacyAndTermsFragment.ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      // A key that is present but holds null is rejected, whereas a missing key keeps the default.
      if (___const_screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }}
    if (bundle.containsKey("fromMainGraph")) {
      ___const_fromMainGraph = bundle.getBoolean("fromMainGraph");
    }
    // Uses the two-argument constructor, so no mask defaulting happens after reading.
    return new PrivacyAndTermsFragmentArgs(___const_screenType, ___const_fromMainGraph);
  }

  @Override
  public boolean equals(Object object) {
    if(this == object) {
        return true;
    }
    if(object == null || getClass() != object.getClass()) {
        return false;
    }
    PrivacyAndTermsFragmentArgs that = (PrivacyAndTermsFragmentArgs) object;
    // Screen types are compared by identity.
    if(screenType != that.screenType) {
        return false;
    }
    if(fromMainGraph != that.fromMainGraph) {
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // For example, a screen type whose hash is h, with fromMainGraph true, hashes to h*31 + 1.
    int result = screenType.hashCode() * 31;
    result = result + (fromMainGraph ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("PrivacyAndTermsFragmentArgs(screenType=").append(screenType)
        .append(", fromMainGraph=").append(fromMainGraph)
        .append(')').toString();
  }
}
