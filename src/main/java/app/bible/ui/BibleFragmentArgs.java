package app.bible.ui;

import android.os.Bundle;

import j.b.b.a.a_2;

public final class BibleFragmentArgs implements h.v.e {

    public final String verseId;

    /**
     * No verse id; equivalent to a bundle without the verseId key.
     */
    public BibleFragmentArgs() {
        this((String) null);
    }

    /**
     * verseId is optional: when the check is false it stays null instead of throwing.
     */
    public static final BibleFragmentArgs fromBundle(Bundle bundle) {
        String verseId;
        if (a_2.M(bundle, "bundle", BibleFragmentArgs.class, "verseId")) {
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
        return m.r.c.j_2.a(this.verseId, ((BibleFragmentArgs) obj).verseId);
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
        return a_2.t(a_2.A("BibleFragmentArgs(verseId="), this.verseId, ')');
    }

    public BibleFragmentArgs(String verseId) {
        this.verseId = verseId;
    }
}
