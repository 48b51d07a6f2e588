/*
 * Reacts to each avatar update by finding the avatar image and the progress bar inside the
 * fragment's action view. It passes a Glide request for the avatar file, both views and the
 * progress value to StringExtensions.loadAvatar, then tints the drawable that call returns with
 * the accent color. Only the fragment reference is stored, and the action view is read anew on
 * every change, so a recreated view is picked up. While the action view is null an update is
 * dropped.
 */
package app.periodicals.issues;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.common.ui.AvatarData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;

import com.bumptech.glide.Glide;
import com.shared.util.helpers.StringExtensions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/** Observes avatar updates and loads them into the fragment's avatar view. */
public final class AvatarObserver implements androidx.lifecycle.Observer {
    public final IssuesFragment fragment;

    public AvatarObserver(IssuesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the observed avatar into the avatar view and tints the progress bar's
     * drawable with the accent color.
     */
    @Override
    public final void onChanged(Object obj) {
        final IssuesFragment issuesFragment = this.fragment;
        // The observed value must be an AvatarData; any other type throws ClassCastException here.
        final AvatarData avatarData = (AvatarData) obj;
        Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
        View view = issuesFragment.actionView;
        // No action view means nothing to update, so the change is ignored rather than failing.
        if (view != null) {
            View avatarView = view.findViewById(R.id.common_progress_avatar_iv);
            // Fails fast with a NullPointerException if the action view's layout lacks the avatar
            // image id.
            Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
            ImageView imageView = (ImageView) avatarView;
            final File avatarFile = avatarData.file;
            // The progress value is handed on unchanged to loadAvatar together with the progress
            // bar.
            final int progress = avatarData.progress;
            View progressView = view.findViewById(R.id.common_user_progress_pb);
            // As with the avatar view, a layout without the progress bar id fails here before
            // anything is loaded.
            Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.common_user_progress_pb)");
            final ProgressBar progressBar = (ProgressBar) progressView;
            Intrinsics.checkNotNullParameter(progressBar, "progressBar");
            Intrinsics.checkNotNullParameter(issuesFragment, "this");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // The placeholder is shown until the avatar file loads. Only the progress bar's
            // drawable is tinted below.
            Drawable drawable = StringExtensions.loadAvatar(Glide.with(imageView.getContext()).load(avatarFile)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true), imageView, progressBar,
                    progress);
            // The accent color is resolved through the progress bar's context, so it follows that
            // view's theme.
            int b = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            ColorFilter colorFilter = null;
            // BlendModeColorFilter exists only from API 29; older devices get the PorterDuff
            // equivalent. Both use SRC_ATOP, which keeps the drawable's own alpha shape and paints
            // the accent color over it.
            if (Build.VERSION.SDK_INT >= 29) {
                BlendMode blendMode = BlendMode.SRC_ATOP;
                if (blendMode != null) {
                    colorFilter = new BlendModeColorFilter(b, blendMode);
                }
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                if (mode != null) {
                    colorFilter = new PorterDuffColorFilter(b, mode);
                }
            }
            // Applies whichever filter the branch above built.
            drawable.setColorFilter(colorFilter);
        }
    }
}
