/*
 * Navigation arguments for the review-details screen, holding one required, non-null review id.
 * fromBundle checks the id's presence and value before building the object. Equality and hash both
 * depend on the id alone.
 */
package app.feed.activity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ReviewDetailsArgs implements NavArgs {
    public final String reviewId;

    public static final ReviewDetailsArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the Bundle before any value is read from it.
        bundle.setClassLoader(ReviewDetailsArgs.class.getClassLoader());
        // A missing key and a key holding null fail with different messages. For example, a Bundle
        // with reviewId "42" gives args whose toString is
        // FeedReviewDetailsFragmentArgs(reviewId=42).
        if (!bundle.containsKey("reviewId")) {
            throw new IllegalArgumentException("Required argument \"reviewId\" is missing and does not have an android:defaultValue");
        }
        String reviewId = bundle.getString("reviewId");
        if (reviewId == null) {
            throw new IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.");
        }
        return new ReviewDetailsArgs(reviewId);
    }

    public ReviewDetailsArgs(String reviewId) {
        // The constructor also rejects null, so every instance holds a non-null id.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewId, "reviewId");
        this.reviewId = reviewId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewDetailsArgs)) return false;
        ReviewDetailsArgs this$0 = (ReviewDetailsArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reviewId, this$0.reviewId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, since both use only reviewId.
        return this.reviewId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedReviewDetailsFragmentArgs(reviewId=");
        sb.append(this.reviewId);
        sb.append(')');
        return sb.toString();
    }
}
