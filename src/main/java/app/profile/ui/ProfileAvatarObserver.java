/*
 * Renders each AvatarData emission on the profile screen. Glide loads the avatar file into the
 * icon image as a circle crop. The progress bar is set from the data's progress value. The bar's
 * progress drawable is then tinted with the accent color, so the tint is reapplied on every
 * emission.
 */
package app.profile.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.common.ui.AvatarData;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;

import java.io.File;

public final class ProfileAvatarObserver implements Observer {
    public final ProfileFragment fragment;

    public ProfileAvatarObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ProfileFragment profileFragment = this.fragment;
        AvatarData avatarData = (AvatarData) o;
        ImageView imageView = profileFragment.getBinding().iconTwo;
        File file = avatarData.file;
        int loadOption = avatarData.progress;
        ProgressBar progressBar = profileFragment.getBinding().progressBar;
        // Circle-cropped photo, never cached (the file keeps its name when the photo changes); the
        // ring shows the daily progress and its drawable is tinted below.
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(file)
                .placeholder(R.drawable.ic_startup_placeholder_user_avatar)).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(imageView);
        // setProgress clamps the value to the bar's range, so a value above the maximum shows a
        // full ring and a negative one an empty ring.
        progressBar.setProgress(loadOption);
        Drawable drawable = progressBar.getProgressDrawable();
        // SRC_ATOP paints the accent color only over the drawable's opaque pixels, so the ring
        // keeps its shape and takes on the color.
        int color = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
        int sdkInt = Build.VERSION.SDK_INT;
        ColorFilter filter = null;
        // BlendModeColorFilter and BlendMode exist only from API 29. Older devices get a
        // PorterDuffColorFilter with the same SRC_ATOP mode, so the result looks the same on both
        // paths.
        if (sdkInt >= 29) {
            BlendMode blendMode = BlendMode.SRC_ATOP;
            if (blendMode != null) {
                filter = new BlendModeColorFilter(color, blendMode);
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
