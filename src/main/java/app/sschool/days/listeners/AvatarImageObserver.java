/*
 * Reacts to each avatar update by loading the avatar file into the fragment's avatar image view
 * and tinting the drawable that comes back. onChanged takes the image view and progress bar from
 * the fragment's binding. It builds a Glide request for the file with a placeholder, a circular
 * crop, disk caching of source data only and no memory cache. It passes that request, both views
 * and the update's progress value to StringExtensions.loadAvatar. The drawable that call returns
 * gets an accent-colored SRC_ATOP filter, a BlendModeColorFilter on API 29 and later and a
 * PorterDuffColorFilter below it.
 */
package app.sschool.days.listeners;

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

import app.common.ui.AvatarData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shared.util.helpers.StringExtensions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AvatarImageObserver implements Observer<AvatarData> {
    /**
     * Fragment whose binding supplies the avatar image view and the progress bar, read again on
     * every update.
     */
    public final SSchoolDayListFragment fragment;

    public AvatarImageObserver(SSchoolDayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(AvatarData avatar) {
        SSchoolDayListFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolDayListFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        ImageView imageView = fragment.getBinding().sschoolDayListView.include.commonProgressAvatarIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.sschoolDayListView.include.commonProgressAvatarIv");
        File file = avatar.file;
        int progress = avatar.progress;
        ProgressBar progressBar = fragment.getBinding().sschoolDayListView.include.commonUserProgressPb;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.sschoolDayListView.include.commonUserProgressPb");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(fragment, "this");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageView imageView2 = imageView;
        RequestManager glide = Glide.with(imageView2.getContext());
        RequestBuilder<Drawable> requestBuilder = glide.load(file).placeholder(R.drawable.ic_startup_placeholder_user_avatar);
        requestBuilder = requestBuilder.apply(RequestOptions.circleCropTransform());
        // DATA keeps only the unmodified source on disk, and skipMemoryCache(true) stops Glide
        // from serving this load from its memory cache, so each update decodes the file again
        // instead of reusing a bitmap from an earlier load.
        RequestBuilder<Drawable> avatarRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true);
        // loadAvatar receives the prepared request, both views and the progress value; the
        // drawable it returns is the one tinted below.
        Drawable drawable = StringExtensions.loadAvatar(avatarRequest, imageView2, progressBar, progress);
        // Accent color resolved through the progress bar's context.
        int color = ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
        // BlendModeColorFilter is only available from API 29 on
        ColorFilter filter = null;
        // SRC_ATOP keeps the drawable's own alpha and takes the color from the filter, so
        // transparent pixels stay transparent and opaque ones turn accent-colored; both branches
        // use this mode, so the tint looks the same on either side of API 29.
        if (Build.VERSION.SDK_INT >= 29) {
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
