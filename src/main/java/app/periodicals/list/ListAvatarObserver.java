/*
 * Updates the avatar image and progress ring shown in the article list's avatar action view each
 * time AvatarData is emitted. It finds both views inside the fragment's avatarActionView, hands a
 * circle-cropped Glide request for the avatar file, with the progress value, to
 * StringExtensions.loadAvatar, then tints the returned Drawable with the accent colour. Memory and
 * disk caching are both off, so a changed file at the same path is read again instead of served
 * from cache.
 */
package app.periodicals.list;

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
import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;

import com.bumptech.glide.Glide;
import com.shared.util.helpers.StringExtensions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ListAvatarObserver implements androidx.lifecycle.Observer {
    public final ArticleListFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        ArticleListFragment fragment = this.fragment;
        AvatarData avatarData = (AvatarData) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // When avatarActionView is null the emission is skipped entirely, and a later non-null
        // view is only filled on the next emission.
        View view = fragment.avatarActionView;
        if (view != null) {
            // IDs are resolved inside the action view; if either is absent, the check right after
            // the lookup throws NullPointerException.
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
            // Request from avatarData.file with the user-avatar placeholder resource; the progress
            // bar's drawable is the one tinted below.
            Drawable drawable = StringExtensions.loadAvatar(Glide.with(imageView.getContext()).load(avatarFile)
                    .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true), imageView, progressBar,
                    progress);
            // The colour comes from the progress bar's own context, so it resolves against that
            // context's resources and theme.
            int accentColor = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
            int sdkInt = Build.VERSION.SDK_INT;
            // Tint the progress drawable with the accent colour
            ColorFilter filter = null;
            // SDK 29 and above use BlendModeColorFilter, earlier releases PorterDuffColorFilter;
            // both apply SRC_ATOP, painting the accent colour over only the drawable's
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
    
    public ListAvatarObserver(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
