/*
 * Holds the profile screen's navigation arguments: one tab id, read from a Bundle under the key
 * selectedTabId. Equality is by that id.
 */
package app.profile.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ProfileArgs implements NavArgs {
    public final int selectedTabId;

    public ProfileArgs() {
        this.selectedTabId = 0;
    }

    public ProfileArgs(int selectedTabId) {
        this.selectedTabId = selectedTabId;
    }

    public static final ProfileArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ProfileArgs.class.getClassLoader());
        // A missing key gives 0, the same default as the no-argument constructor.
        // NavigateToProfileObserver stores 1 here.
        int selectedTabId = bundle.containsKey("selectedTabId") ? bundle.getInt("selectedTabId") : 0;
        return new ProfileArgs(selectedTabId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileArgs)) {
            return false;
        }
        return this.selectedTabId == ((ProfileArgs) obj).selectedTabId;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which matches equals comparing only that field.
        return this.selectedTabId;
    }

    @Override
    public String toString() {
        return "ProfileFragmentArgs(selectedTabId=" + this.selectedTabId + ')';
    }
}
