/*
 * Redraws the avatar and its progress ring in the detailed screen's avatar view whenever new
 * AvatarData arrives. It looks up the image and progress bar inside the fragment's
 * progressAvatarView, passes a circle-cropped Glide request built from the avatar file to
 * StringExtensions.loadAvatar together with the progress value, and tints the Drawable that call
 * returns with the accent colour. Caching is turned off in memory and on disk, so each update
 * decodes the file afresh instead of showing an image cached earlier for the same file.
 */
package app.periodicals.detail;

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
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;

import com.bumptech.glide.Glide;
import com.shared.util.helpers.StringExtensions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DetailedAvatarObserver implements androidx.lifecycle.Observer {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        ArticleDetailedFragment fragment = this.fragment;
        AvatarData avatarData = (AvatarData) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When progressAvatarView is null the emission is dropped and nothing is drawn; a view
        // that appears later is only filled on the next emission.
        View view = fragment.progressAvatarView;
        if (view != null) {
            // Both lookups are inside progressAvatarView, not the fragment root; a layout lacking
            // either ID makes the matching null check throw.
            View avatarView = view.findViewById(R.id.common_progress_avatar_iv);
            Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
            ImageView imageView = (ImageView) avatarView;
            File avatarFile = avatarData.file;
            int progress = avatarData.progress;
            View progressView = view.findViewById(R.id.common_user_progress_pb);
            Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.common_user_progress_pb)");
            ProgressBar progressBar = (ProgressBar) progressView;
            Intrinsics.checkNotNullParameter(progressBar, "progressBar");
            Intrinsics.checkNotNullParameter(fragment, "this");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // The request starts from avatarData.file and
            // R.drawable.ic_startup_placeholder_user_avatar; the progress bar shows progress, and its
            // progress drawable is the one tinted below.
            Drawable drawable = StringExtensions.loadAvatar(Glide.with(imageView.getContext()).load(avatarFile)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true), imageView, progressBar,
                    progress);
            // The accent colour is read from the progress bar's context, so it resolves against
            // that context's theme and resources.
            int accentColor = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            int sdkInt = Build.VERSION.SDK_INT;
            // Tint the progress drawable with the accent colour
            ColorFilter filter = null;
            // API 29 introduced BlendModeColorFilter; older releases get PorterDuffColorFilter
            // with the same SRC_ATOP mode, which paints the accent colour only over the drawable's
            // non-transparent pixels.
            if (sdkInt >= 29) {
                BlendMode mode = BlendMode.SRC_ATOP;
                if (mode != null) {
                    filter = new BlendModeColorFilter(accentColor, mode);
                }
            } else {
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                if (mode != null) {
                    filter = new PorterDuffColorFilter(accentColor, mode);
                }
            }
            drawable.setColorFilter(filter);
        }
    }
    
    public DetailedAvatarObserver(ArticleDetailedFragment fragment) {
        this.fragment = fragment;
    }
}
