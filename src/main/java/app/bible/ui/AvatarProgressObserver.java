/*
 * Reacts to each AvatarData value for a BibleFragment by updating the toolbar's progress action
 * view. It loads the avatar file into a circle-cropped image, puts the value into the progress bar
 * and tints the bar's progress drawable with the accent color.
 */
package app.bible.ui;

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
import ralleno.esd.ssplus.components.bible.ui.BibleFragment;

import androidx.lifecycle.Observer;

import java.io.File;

public final class AvatarProgressObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public AvatarProgressObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        BibleFragment bibleFragment = this.fragment;
        AvatarData avatarData = (AvatarData) e2;
        View view = bibleFragment.getActionProgressView();
        // Until the menu has made the toolbar's action view, the value is dropped (the menu loads it again).
        if (view != null) {
            // Both views are looked up inside the action view, not in the fragment's own layout.
            ImageView avatarIv = (ImageView) view.findViewById(R.id.common_progress_avatar_iv);
            // The load below turns off the disk cache and skips the memory cache, so each change
            // reads the file again. A file rewritten at the same path therefore shows its new
            // contents.
            File avatarFile = avatarData.file;
            int progress = avatarData.progress;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.common_user_progress_pb);
            // Loads the avatar and returns the progress drawable of the bar
            com.bumptech.glide.Glide.with(avatarIv.getContext()).load(avatarFile)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(avatarIv);
            // ProgressBar clamps the value to its own range, e.g. 150 on a bar with max 100 shows
            // as 100.
            progressBar.setProgress(progress);
            Drawable drawable = progressBar.getProgressDrawable();
            int color = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            // From API 29 a BlendModeColorFilter is built, and older versions use a
            // PorterDuffColorFilter. With SRC_ATOP, both paint the accent color only over the
            // drawable's existing pixels, so its shape is kept.
            int sdk = Build.VERSION.SDK_INT;
            ColorFilter filter = null;
            if (sdk >= 29) {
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
            drawable.setColorFilter(filter);
        }
    }
}
