package shared.ui.images.progress;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.RequestBuilder;

/**
 * Loads the user's avatar into its image and shows the learning progress on the ring around it
 * (the reading day's toolbar avatar). Returns the ring's drawable, which the caller tints.
 */
public final class AvatarProgressLoader {
    private AvatarProgressLoader() {
    }

    public static Drawable loadWithProgress(RequestBuilder<Drawable> request, ImageView imageView, ProgressBar progressBar, int progress) {
        request.into(imageView);
        progressBar.setProgress(progress);
        return progressBar.getProgressDrawable();
    }
}
