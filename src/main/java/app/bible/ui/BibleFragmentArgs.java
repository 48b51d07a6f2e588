/*
 * Carries the optional verseId navigation argument for the Bible screen. fromBundle reads it out
 * of a Bundle, and equals, hashCode and toString treat that one field as the whole value, so two
 * instances with the same verseId are equal, including when both are null.
 */
package app.bible.ui;

import android.os.Bundle;

public final class BibleFragmentArgs implements androidx.navigation.NavArgs {

    public final String verseId;

    public BibleFragmentArgs() {
        this((String) null);
    }

    /**
     * A missing "verseId" key and a key mapped to null both give verseId null. The class loader is
     * set on the bundle before anything is read from it.
     */
    public static final BibleFragmentArgs fromBundle(Bundle bundle) {
        String verseId;
        bundle.setClassLoader(BibleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("verseId")) {
            verseId = bundle.getString("verseId");
        } else {
            verseId = null;
        }
        return new BibleFragmentArgs(verseId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.verseId, ((BibleFragmentArgs) obj).verseId);
    }

    @Override
    public int hashCode() {
        String verseId = this.verseId;
        if (verseId == null) {
            return 0;
        }
        return verseId.hashCode();
    }

    @Override
    public String toString() {
        return "BibleFragmentArgs(verseId=" + this.verseId + ')';
    }

    public BibleFragmentArgs(String verseId) {
        this.verseId = verseId;
    }
}
