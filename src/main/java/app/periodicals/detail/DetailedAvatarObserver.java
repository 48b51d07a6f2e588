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

import h.r.h0;

import j.c.a.i_2;
import j.c.a.o.t.k_2;

import java.io.File;

import m.r.c.j_2;

/**
 * Receives AvatarData and updates the avatar image and the progress bar inside progressAvatarView
 * of the detail fragment.
 */
public final class DetailedAvatarObserver implements h0 {
    public final ArticleDetailedFragment fragment;
    @Override
    public final void a(Object obj) {
        ArticleDetailedFragment fragment = this.fragment;
        AvatarData avatarData = (AvatarData) obj;
        m.u.f<Object>[] delegatedProperties = ArticleDetailedFragment.delegates;
        j_2.e(fragment, "this$0");
        View view = fragment.progressAvatarView;
        // When progressAvatarView is null the update is dropped, not kept, so only a later value
        // can show the avatar.
        if (view != null) {
            View avatarView = view.findViewById(R.id.common_progress_avatar_iv);
            j_2.d(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
            ImageView imageView = (ImageView) avatarView;
            File avatarFile = avatarData.file;
            int progress = avatarData.progress;
            View progressView = view.findViewById(R.id.common_user_progress_pb);
            j_2.d(progressView, "view.findViewById(R.id.common_user_progress_pb)");
            ProgressBar progressBar = (ProgressBar) progressView;
            j_2.e(progressBar, "progressBar");
            j_2.e(fragment, "this");
            j_2.e(imageView, "imageView");
            // The request starts from avatarData.file and
            // R.drawable.ic_startup_placeholder_user_avatar; imageView, progressBar and progress
            // travel together, and the drawable returned is the one tinted below.
            Drawable drawable = j.b.b.a.a_2.x((i_2) ((i_2) ((i_2) j.c.a.c.e(imageView.getContext()).p(avatarFile)
                    .q(R.drawable.ic_startup_placeholder_user_avatar)).D_2(j.c.a.s.f.C()).h(k_2.b)).v(true), imageView, progressBar,
                    progress);
            int accentColor = h.i.d.a_2.b(progressBar.getContext(), R.color.colorAccent);
            int sdkInt = Build.VERSION.SDK_INT;
            // Tint the progress drawable with the accent colour
            ColorFilter filter = null;
            // BlendModeColorFilter exists only from API 29; older versions get
            // PorterDuffColorFilter. Both use SRC_ATOP with colorAccent, so only the drawable's
            // opaque pixels take the colour.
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
