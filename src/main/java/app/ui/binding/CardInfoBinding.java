/*
 * Groups a CardView root with an icon ImageView and two TextViews so callers reach them as final
 * fields; the constructor stores what it is given without a null check, and getRoot() returns the
 * card.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardInfoBinding implements androidx.viewbinding.ViewBinding {
    public final CardView card;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public CardInfoBinding(CardView card, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        this.card = card;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
