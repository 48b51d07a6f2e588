/*
 * Holds a CardView root with its main image, a badge image and title and subtitle text views, all
 * assigned once from constructor arguments and final afterwards. getRoot returns the card, which
 * is the view to attach or hand to a list holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView rootLayout;

  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View overlayView,
      @NonNull ImageView badgeImage) {
    this.rootLayout = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootLayout;
  }
}
