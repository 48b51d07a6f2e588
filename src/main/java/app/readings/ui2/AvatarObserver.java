/*
 * On each avatar update, loads the avatar file into the progress-avatar image through Glide. The
 * image is circle-cropped and uses a placeholder, and the progress bar is driven with the reported
 * progress value. The drawable returned by the loader is then tinted with the accent colour using
 * SRC_ATOP. Nothing happens while the fragment has no `progressAvatarView`.
 */
package app.readings.ui2;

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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.common.ui.AvatarData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment;

import java.io.File;

import shared.ui.images.progress.AvatarProgressLoader;

public final class AvatarObserver implements Observer<AvatarData> {
   public final ReadingDayFragment fragment;

   public AvatarObserver(ReadingDayFragment holder) {
      this.fragment = holder;
   }

   @Override
   public final void onChanged(AvatarData avatarData) {
      View progressAvatarView = this.fragment.progressAvatarView;
      if (progressAvatarView == null) {
         return;
      }

      ImageView avatarIv = progressAvatarView.findViewById(R.id.common_progress_avatar_iv);
      File file = avatarData.file;
      int progress = avatarData.progress;
      ProgressBar userProgressPb = progressAvatarView.findViewById(R.id.common_user_progress_pb);
      ColorFilter colorFilter;
      // Both Glide caches are skipped, so every change reads the file from disk again instead of
      // showing a cached bitmap.
      Drawable loadedAvatarFile = AvatarProgressLoader.loadWithProgress(com.bumptech.glide.Glide.with(avatarIv.getContext()).load(file)
            .placeholder(ralleno.esd.bag.R.drawable.ic_startup_placeholder_user_avatar)
            .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true), avatarIv, userProgressPb, progress);
      int color = ContextCompat.getColor(userProgressPb.getContext(), ralleno.esd.bag.R.color.colorAccent);
      // `BlendModeColorFilter` exists only from API 29, so older devices use the equivalent
      // `PorterDuffColorFilter` with the same mode.
      if (Build.VERSION.SDK_INT >= 29) {
         BlendMode blendMode = BlendMode.SRC_ATOP;
         if (blendMode != null) {
            colorFilter = new BlendModeColorFilter(color, blendMode);
         } else {
            colorFilter = null;
         }

      } else {
         PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
         PorterDuffColorFilter porterDuffColorFilter;
         if (mode != null) {
            porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
         } else {
            porterDuffColorFilter = null;
         }

         colorFilter = porterDuffColorFilter;
      }

      // The filter applies to the drawable returned by the loader, not to the image view itself.
      loadedAvatarFile.setColorFilter(colorFilter);
   }
}
