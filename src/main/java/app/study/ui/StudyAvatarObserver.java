/*
 * Draws the user's avatar and progress ring in the study plan details toolbar each time new
 * AvatarData is emitted. The image goes through Glide with both the disk and memory caches
 * skipped, so each emission reads the file again, and a file rewritten at the same path still
 * shows its new picture. The ring takes the progress value directly and is then tinted with the
 * app's accent colour.
 */
package app.study.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.common.ui.AvatarData;
import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment;

import androidx.lifecycle.Observer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StudyAvatarObserver implements Observer {
    public final StudyPlanDetailsFragment fragment;

    public StudyAvatarObserver(StudyPlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Set in one of the two SDK branches below and applied to the progress drawable at the
        // end.
        ColorFilter colorFilter;
        StudyPlanDetailsFragment fragment = this.fragment;
        AvatarData avatarData2 = (AvatarData) o;
        KProperty<Object>[] kPropertyArr = StudyPlanDetailsFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageView imageView = fragment.getBinding().toolbarBinding.avatarImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.studyAvatarView.commonProgressAvatarIv");
        File file = avatarData2.file;
        int progress = avatarData2.progress;
        ProgressBar progressBar = fragment.getBinding().toolbarBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.studyAvatarView.commonUserProgressPb");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(fragment, "this");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The file and progress both come from the emitted AvatarData; the avatar loads round, with
        // ic_startup_placeholder_user_avatar until it is read, and the progress ring shows progress.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(file)
                .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
        // The value goes to ProgressBar.setProgress unchanged, and that method clamps it to the
        // bar's range; for example, 150 on a bar with max 100 shows a full ring.
        progressBar.setProgress(progress);
        Drawable drawable = progressBar.getProgressDrawable();
        int accentColor = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
        // BlendModeColorFilter exists from API 29, and older devices get the matching
        // PorterDuffColorFilter. Both use SRC_ATOP, which keeps the drawable's alpha and paints
        // the accent colour over its visible pixels.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendMode blendMode = BlendMode.SRC_ATOP;
            colorFilter = blendMode != null ? new BlendModeColorFilter(accentColor, blendMode) : null;
        } else {
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
            colorFilter = mode != null ? new PorterDuffColorFilter(accentColor, mode) : null;
        }
        drawable.setColorFilter(colorFilter);
    }
}
