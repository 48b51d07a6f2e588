/*
 * Keeps the lesson list toolbar's avatar up to date. Each AvatarData value the observer receives
 * is loaded into the avatar image view and the progress bar through one Glide request. The
 * drawable that comes back is then tinted with the accent colour. Both views are looked up again
 * through the held fragment's binding on every change, so the observer keeps no view references of
 * its own.
 */
package app.sschool.lessons;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.common.ui.AvatarData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shared.util.helpers.StringExtensions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AvatarObserver implements Observer<Object> {
    /**
     * Held for the observer's whole life; onChanged reads the toolbar views from its binding each
     * time a value arrives.
     */
    public final SSchoolLessonListFragment fragment;

    public AvatarObserver(SSchoolLessonListFragment sSchoolLessonListFragment) {
        this.fragment = sSchoolLessonListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SSchoolLessonListFragment sSchoolLessonListFragment = this.fragment;
        // Unchecked cast: a value of any other type posted to the observed data fails here with
        // ClassCastException.
        AvatarData avatarData = (AvatarData) obj;
        KProperty<Object>[] kPropertyArr = SSchoolLessonListFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolLessonListFragment, "this$0");
        ImageView imageView = sSchoolLessonListFragment.getBinding().lessonListTb.include.commonProgressAvatarIv;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.lessonListTb.include.commonProgressAvatarIv");
        File file = avatarData.file;
        int progress = avatarData.progress;
        ProgressBar progressBar = sSchoolLessonListFragment.getBinding().lessonListTb.include.commonUserProgressPb;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.lessonListTb.include.commonUserProgressPb");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(sSchoolLessonListFragment, "this");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The request shows the placeholder until the file loads, crops the image to a circle,
        // skips the memory cache and keeps only the source data in the disk cache; loadAvatar gets
        // this built request together with both views and the progress value, and returns the
        // drawable that is tinted below.
        Drawable drawable = StringExtensions.loadAvatar(Glide.with(imageView.getContext()).load(file)
                .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true), imageView, progressBar, progress);
        // The accent colour is resolved from the progress bar's context on each change rather than
        // cached.
        int color = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
        // SRC_ATOP paints the colour only over the drawable's existing pixels, so its circular
        // shape is kept on either API path.
        int sdkInt = Build.VERSION.SDK_INT;
        // BlendModeColorFilter is only available from API 29
        drawable.setColorFilter(sdkInt >= 29 ? BlendMode.SRC_ATOP != null ? new BlendModeColorFilter(color, BlendMode.SRC_ATOP) : null : PorterDuff.Mode.SRC_ATOP != null ? new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) : null);
    }
}
