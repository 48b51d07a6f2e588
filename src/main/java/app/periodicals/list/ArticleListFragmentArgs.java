/*
 * Carries the required issueId string for the article-list screen, built either directly or from a
 * navigation Bundle, with equality and hashing based only on issueId.
 */
package app.periodicals.list;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleListFragmentArgs implements androidx.navigation.NavArgs {
    public final String issueId;

    /**
     * A missing key and a key holding null are reported separately, both as
     * IllegalArgumentException, so no instance ever holds a null issueId.
     */
    public static final ArticleListFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ArticleListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("issueId")) {
            String string = bundle.getString("issueId");
            if (string != null) {
                return new ArticleListFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
    }
    
    public ArticleListFragmentArgs(String issueId) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        this.issueId = issueId;
    }
    
    /**
     * Two instances with equal issueId strings are equal and, since hashCode uses the same string,
     * hash alike, so they can serve as map keys.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleListFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.issueId, ((ArticleListFragmentArgs) obj).issueId)) {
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
        return new StringBuilder("ArticleListFragmentArgs(issueId=").append(this.issueId).append(')').toString();
    }
}
