/*
 * Observes AvatarData and, while the fragment's actionView exists, draws the avatar file in the
 * image view and sets the progress bar from the same data. The image is circle-cropped and loaded
 * without caching. The bar's progress drawable is tinted with the accent color through the color
 * filter class the running API level supports.
 */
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



import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarProgressObserver
  implements androidx.lifecycle.Observer
{
  public final AvatarFragment fragment;
  
  public AvatarProgressObserver(AvatarFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    AvatarFragment fragment = this.fragment;
    AvatarData avatarData = (AvatarData)paramObject;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // A null actionView skips the whole update, including the image load.
    View actionView = fragment.actionView;
    if (actionView != null)
    {
      View avatarView = actionView.findViewById(R.id.common_progress_avatar_iv);
      Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.common_progress_avatar_iv)");
      ImageView imageView = (ImageView)avatarView;
      File file = avatarData.file;
      int progress = avatarData.progress;
      View progressView = actionView.findViewById(R.id.common_user_progress_pb);
      Intrinsics.checkNotNullExpressionValue(progressView, "view.findViewById(R.id.common_user_progress_pb)");
      ProgressBar progressBar = (ProgressBar)progressView;
      Intrinsics.checkNotNullParameter(progressBar, "progressBar");
      Intrinsics.checkNotNullParameter(fragment, "this");
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // Both disk and memory caches are bypassed, so a file rewritten at the same path is read
      // again on every change instead of being served from cache; the placeholder shows until the
      // load finishes.
      com.bumptech.glide.Glide.with(imageView.getContext()).load(file)
              .placeholder(R.drawable.ic_startup_placeholder_user_avatar).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
              .into(imageView);
      // ProgressBar clamps the value into its min..max range.
      progressBar.setProgress(progress);
      Drawable drawable = progressBar.getProgressDrawable();
      int color = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent);
      ColorFilter filter = null;
      // API 29 and above use BlendModeColorFilter, and older versions use PorterDuffColorFilter;
      // both use SRC_ATOP, so the accent color covers only the drawable's opaque pixels.
      if (Build.VERSION.SDK_INT >= 29)
      {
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
      drawable.setColorFilter(filter);
    }
  }
}
