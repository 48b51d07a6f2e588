package app.periodicals.list;

import android.os.Bundle;

import m.r.c.j_2;

/**
 * Holds the issueId navigation argument, never null once built; equals, hashCode and toString
 * depend only on it.
 */
public final class ArticleListFragmentArgs implements h.v.e {
    public final String issueId;

    /**
     * An absent issueId key and one mapped to null each fail with their own
     * IllegalArgumentException; no default value applies.
     */
    public static final ArticleListFragmentArgs fromBundle(Bundle bundle) {
        if (j.b.b.a.a_2.M(bundle, "bundle", ArticleListFragmentArgs.class, "issueId")) {
            String string = bundle.getString("issueId");
            if (string != null) {
                return new ArticleListFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
    }
    
    public ArticleListFragmentArgs(String issueId) {
        j_2.e(issueId, "issueId");
        this.issueId = issueId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleListFragmentArgs)) {
            return false;
        }
        if (!j_2.a(this.issueId, ((ArticleListFragmentArgs) obj).issueId)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.issueId.hashCode();
    }
    
    @Override
    public String toString() {
        return j.b.b.a.a_2.u(j.b.b.a.a_2.A("ArticleListFragmentArgs(issueId="), this.issueId, ')');
    }
}
