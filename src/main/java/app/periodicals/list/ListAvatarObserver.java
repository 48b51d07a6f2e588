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

import h.r.h0;

import j.c.a.i_2;
import j.c.a.o.t.k_2;

import java.io.File;

import m.r.c.j_2;

/**
 * Same avatar update as the detail screen, applied to the view held in avatarActionView of the
 * list fragment.
 */
public final class ListAvatarObserver implements h0 {
    public final ArticleListFragment fragment;
    @Override
    public final void a(Object obj) {
        ArticleListFragment fragment = this.fragment;
        AvatarData avatarData = (AvatarData) obj;
        m.u.f<Object>[] delegatedProperties = ArticleListFragment.propertyRefs;
        j_2.e(fragment, "this$0");
        View view = fragment.avatarActionView;
        // A null avatarActionView drops this update; nothing is stored, so a later value is needed
        // to show the avatar.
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
            // Request from avatarData.file with the user-avatar placeholder resource; the drawable
            // returned is the one tinted below.
            Drawable drawable = j.b.b.a.a_2.x((i_2) ((i_2) ((i_2) j.c.a.c.e(imageView.getContext()).p(avatarFile)
                    .q(R.drawable.ic_startup_placeholder_user_avatar)).D_2(j.c.a.s.f.C()).h(k_2.b)).v(true), imageView, progressBar,
                    progress);
            int accentColor = h.i.d.a_2.b(progressBar.getContext(), R.color.colorAccent);
            int sdkInt = Build.VERSION.SDK_INT;
            // Tint the progress drawable with the accent colour
            ColorFilter filter = null;
            // API 29 added BlendModeColorFilter; earlier versions use PorterDuffColorFilter. Both
            // use SRC_ATOP with colorAccent, so only opaque pixels of the drawable change colour.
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
