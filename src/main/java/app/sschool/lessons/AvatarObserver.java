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

import h.r.h0;

import j.c.a.i_2;
import j.c.a.o.t.k_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Applies each posted avatar: loads the file into the toolbar image and tints the drawable the
 * loading call returns with the accent color.
 */
public final class AvatarObserver implements h0 {
    public final SSchoolLessonListFragment fragment;

    public AvatarObserver(SSchoolLessonListFragment sSchoolLessonListFragment) {
        this.fragment = sSchoolLessonListFragment;
    }

    @Override
    public final void a(Object obj) {
        SSchoolLessonListFragment sSchoolLessonListFragment = this.fragment;
        // Only AvatarData may be posted here; any other type fails this cast with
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
        Drawable drawable = j.b.b.a.a_2.x((i_2) ((i_2) ((i_2) j.c.a.c.e(imageView.getContext()).p(file)
                .q(R.drawable.ic_startup_placeholder_user_avatar)).D_2(j.c.a.s.f.C()).h(k_2.b)).v(true), imageView, progressBar, progress);
        // The accent color is resolved from the progress bar's context, so it follows that view's
        // theme.
        int color = h.i.d.a_2.b(progressBar.getContext(), R.color.colorAccent);
        // SRC_ATOP paints the color only where the drawable already has pixels, so its shape and
        // transparency stay as they are.
        int sdkInt = Build.VERSION.SDK_INT;
        // BlendModeColorFilter is only available from API 29
        drawable.setColorFilter(sdkInt >= 29 ? BlendMode.SRC_ATOP != null ? new BlendModeColorFilter(color, BlendMode.SRC_ATOP) : null : PorterDuff.Mode.SRC_ATOP != null ? new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) : null);
    }
}
