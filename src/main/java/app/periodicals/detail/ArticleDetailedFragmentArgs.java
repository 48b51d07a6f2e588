/*
 * Holds the single required string argument, articleId, for the detailed-article screen and
 * rebuilds it from a navigation Bundle; equality, hash and text form all depend on that one value.
 */
package app.periodicals.detail;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailedFragmentArgs implements androidx.navigation.NavArgs {
    public final String articleId;

    /**
     * Fails fast rather than defaulting: a Bundle without the key, or with the key mapped to null,
     * throws IllegalArgumentException, so a built instance always has a non-null articleId.
     */
    public static final ArticleDetailedFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader before reading lets the Bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(ArticleDetailedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("articleId")) {
            String string = bundle.getString("articleId");
            if (string != null) {
                return new ArticleDetailedFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
    }
    
    public ArticleDetailedFragmentArgs(String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.articleId = articleId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleDetailedFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleId, ((ArticleDetailedFragmentArgs) obj).articleId)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.articleId.hashCode();
    }
    
    /**
     * For articleId "42" this yields ArticleDetailedFragmentArgs(articleId=42).
     */
    @Override
    public String toString() {
        return new StringBuilder("ArticleDetailedFragmentArgs(articleId=").append(this.articleId).append(')').toString();
    }
}
