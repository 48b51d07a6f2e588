/*
 * Reacts to each new avatar value from an observed LiveData by updating the about-app screen. It
 * loads the avatar file into a circular image and sets the value of the surrounding progress bar.
 * The observer keeps its fragment and looks the views up again on every change, so it does nothing
 * while the fragment has no view. The progress drawable is tinted with a blend-mode filter on API
 * 29 and above and with a Porter-Duff filter on older versions.
 */
package startup.aboutapp.listeners;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;


public final class AboutAppAvatarObserver implements Observer {

    public final AboutAppFragment aboutAppFragment;

    public AboutAppAvatarObserver(AboutAppFragment aboutAppFragment) {
        this.aboutAppFragment = aboutAppFragment;
    }

    @Override
    public final void onChanged(Object o) {
        AboutAppFragment aboutAppFragment = this.aboutAppFragment;
        // The value is cast to AvatarData without a check, so a value of any other type throws
        // here, and a null value throws when its fields are read.
        AvatarData avatar = (AvatarData) o;
        Intrinsics.checkNotNullParameter(aboutAppFragment, "this$0");
        View view = aboutAppFragment.getView();
        // getView is null before the view is created and after it is destroyed; skipping in that
        // case avoids touching views that do not exist.
        if (view != null) {
            View avatarView = view.findViewById(R.id.common_progress_avatar_iv);
            // Throws if either view ID is absent from the inflated layout.
            Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
            ImageView imageView = (ImageView) avatarView;
            // Glide loads this file with both its disk cache and its memory cache bypassed, so
            // each change reads the file again even when the path is the same; the placeholder
            // shows while loading.
            File file = avatar.file;
            int progress = avatar.progress;
            View progressView = view.findViewById(R.id.common_user_progress_pb);
            Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.common_user_progress_pb)");
            ProgressBar progressBar = (ProgressBar) progressView;
            Intrinsics.checkNotNullParameter(progressBar, "progressBar");
            Intrinsics.checkNotNullParameter(aboutAppFragment, "this");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Loads the avatar file into the image view; the progress drawable gets the accent tint
            Glide.with(imageView.getContext()).load(file)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(imageView);
            progressBar.setProgress(progress);
            Drawable progressDrawable = progressBar.getProgressDrawable();
            int tintColor = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            // BlendModeColorFilter exists only from API 29, so older devices use
            // PorterDuffColorFilter with the same SRC_ATOP mode. SRC_ATOP puts the colour only
            // where the drawable already has pixels.
            if (Build.VERSION.SDK_INT >= 29) {
                BlendMode blendMode = BlendMode.SRC_ATOP;
                BlendModeColorFilter blendFilter;
                if (blendMode == null) {
                    blendFilter = null;
                } else {
                    blendFilter = new BlendModeColorFilter(tintColor, blendMode);
                }

                progressDrawable.setColorFilter((ColorFilter) blendFilter);
            } else {
                PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_ATOP;
                PorterDuffColorFilter porterDuffFilter;
                if (porterDuffMode == null) {
                    porterDuffFilter = null;
                } else {
                    porterDuffFilter = new PorterDuffColorFilter(tintColor, porterDuffMode);
                }

                progressDrawable.setColorFilter((ColorFilter) porterDuffFilter);
            }
        }
    }
}
