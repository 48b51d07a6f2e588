/*
 * Observes avatar updates for the privacy-and-terms screen. When the fragment's avatar view
 * exists, it loads the avatar file into the round image view, sets the progress bar from the
 * update and tints the bar's progress drawable with the accent colour. Each change redoes all
 * three steps.
 */
package app.startup.privacy.ui;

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
import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Avatar source change observer.
 */
public final class PrivacyAvatarObserver implements Observer {
    public final PrivacyAndTermsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        AvatarData avatarData = (AvatarData) value;
        View root = fragment.progressAvatarView;
        // When the avatar view is not there, the update is dropped entirely rather than kept for
        // later.
        if (root != null) {
            ImageView avatarView = (ImageView) root.findViewById(R.id.common_progress_avatar_iv);
            File file = avatarData.file;
            int progress = avatarData.progress;
            // The load that follows skips both disk and memory caches, so a file rewritten at the
            // same path is decoded afresh; it shows a placeholder until ready and is cropped to a
            // circle.
            ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.common_user_progress_pb);
            // The progress drawable is the one tinted below.
            Glide.with(avatarView.getContext()).load(file)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(avatarView);
            // Progress is the raw value from the update and is not clamped here; ProgressBar
            // applies its own min and max.
            progressBar.setProgress(progress);
            Drawable drawable = progressBar.getProgressDrawable();
            int color = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            // From API 29 the filter is a BlendModeColorFilter, and below that a
            // PorterDuffColorFilter; both use SRC_ATOP, so the accent colour covers the drawn
            // pixels and keeps their transparency.
            int sdkInt = Build.VERSION.SDK_INT;
            ColorFilter filter = null;
            if (sdkInt >= 29) {
                BlendMode mode = BlendMode.SRC_ATOP;
                if (mode != null) {
                    filter = new BlendModeColorFilter(color, mode);
                }
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                if (mode != null) {
                    filter = new PorterDuffColorFilter(color, mode);
                }
            }
            // The filter is set on the drawable instance that the progress bar returns, and it is
            // set again on every change.
            drawable.setColorFilter(filter);
        }
    }

    public PrivacyAvatarObserver(PrivacyAndTermsFragment fragment) {
        this.fragment = fragment;
    }
}
