package app.ui.avatar;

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

import h.r.h0;

import j.c.a.i_2;
import j.c.a.o.t.k_2;
import j.c.a.s.f;

import java.io.File;

import m.r.c.j_2;

/**
 * Shows the avatar image and upload progress whenever AvatarData changes.
 */
public final class AvatarProgressObserver
  implements h0
{
  public final AvatarFragment fragment;
  
  public AvatarProgressObserver(AvatarFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void a(Object paramObject)
  {
    AvatarFragment fragment = this.fragment;
    AvatarData avatarData = (AvatarData)paramObject;
    j_2.e(fragment, "this$0");
    View actionView = fragment.actionView;
    // Updates are ignored while the fragment has no action view.
    if (actionView != null)
    {
      // Views are looked up again on every update, not cached.
      View avatarView = actionView.findViewById(R.id.common_progress_avatar_iv);
      j_2.d(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
      ImageView imageView = (ImageView)avatarView;
      File file = avatarData.file;
      int progress = avatarData.progress;
      View progressView = actionView.findViewById(R.id.common_user_progress_pb);
      j_2.d(progressView, "view.findViewById(R.id.common_user_progress_pb)");
      ProgressBar progressBar = (ProgressBar)progressView;
      j_2.e(progressBar, "progressBar");
      j_2.e(fragment, "this");
      j_2.e(imageView, "imageView");
      Drawable drawable = j.b.b.a.a_2.x((i_2) ((i_2) ((i_2) j.c.a.c.e(imageView.getContext()).p(file)
              .q(R.drawable.ic_startup_placeholder_user_avatar)).D_2(f.C()).h(k_2.b)).v(true), imageView, progressBar, progress);
      // The tint colour is read from progressBar's context.
      int color = h.i.d.a_2.b(progressBar.getContext(), R.color.colorAccent);
      ColorFilter filter = null;
      // BlendModeColorFilter exists only from API 29. Older releases use PorterDuffColorFilter
      // with the same mode.
      if (Build.VERSION.SDK_INT >= 29)
      {
        // SRC_ATOP paints the colour only where the drawable is opaque, so its shape and alpha are
        // kept.
        BlendMode mode = BlendMode.SRC_ATOP;
        if (mode != null) {
          filter = new BlendModeColorFilter(color, mode);
        }
      }
      else
      {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        if (mode != null) {
          filter = new PorterDuffColorFilter(color, mode);
        }
      }
      // The filter replaces any colour filter already on the returned drawable.
      drawable.setColorFilter(filter);
    }
  }
}
