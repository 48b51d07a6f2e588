/*
 * On each AvatarData emission, loads the avatar file into the fragment's circular avatar image
 * together with its progress bar. It then tints the drawable that the loader returns with the
 * accent colour. Nothing happens while the fragment has no view.
 */
package app.periodicals.years.ui;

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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.common.ui.AvatarData;

import com.bumptech.glide.Glide;
import com.shared.util.helpers.StringExtensions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.ui.years.PeriodicalsYearsFragment;

import java.io.File;

public final class AvatarObserver implements Observer {

    public final PeriodicalsYearsFragment argument;

    public AvatarObserver(PeriodicalsYearsFragment periodicalsYearsFragment) {
        super();
        this.argument = periodicalsYearsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final PeriodicalsYearsFragment fragment = this.argument;
        final AvatarData avatarData = (AvatarData) obj;
        // getView is null before the view is created and after it is destroyed, so the null check
        // skips the update instead of failing on findViewById.
        final View view = fragment.getView();
        if (view != null) {
            ColorFilter colorFilter = null;
            final ImageView avatarView = (ImageView) view.findViewById(R.id.common_progress_avatar_iv);
            final File file = avatarData.file;
            final int progress = avatarData.progress;
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.common_user_progress_pb);
            // With disk and memory caching off, Glide reads the file again on every emission, so a
            // new image written to the same path shows up.
            final Drawable drawable = StringExtensions.loadAvatar(Glide.with(avatarView.getContext())
            .load(file)
            .placeholder(R.drawable.ic_startup_placeholder_user_avatar)
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true), avatarView, progressBar, progress);
            // The colour is resolved once and then used by whichever filter class the device's API
            // level supports.
            final int accentColor = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            // BlendModeColorFilter is only available from API 29 on
            if (Build.VERSION.SDK_INT >= 29) {
                // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, so
                // the drawable keeps its shape.
                final BlendMode blendMode = BlendMode.SRC_ATOP;
                if (blendMode != null) {
                    colorFilter = (ColorFilter)new BlendModeColorFilter(accentColor, blendMode);
                }
            }
            else {
                final PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_ATOP;
                if (porterDuffMode != null) {
                    colorFilter = (ColorFilter)new PorterDuffColorFilter(accentColor, porterDuffMode);
                }
            }
            // The drawable returned by loadAvatar must be non-null, or this call throws a
            // NullPointerException.
            drawable.setColorFilter(colorFilter);
        }
    }
}
