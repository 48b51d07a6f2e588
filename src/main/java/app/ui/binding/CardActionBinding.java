/*
 * Holds direct references to a card's views: the CardView itself, which getRoot() returns, plus
 * two TextViews and an ImageButton, all assigned once by the constructor with no lookup or null
 * check.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardActionBinding implements androidx.viewbinding.ViewBinding {
    public final CardView card;

    public final TextView titleText;

    public final ImageButton actionButton;

    public final TextView subtitleText;

    public CardActionBinding(CardView card, TextView titleText, ImageButton actionButton,
            TextView subtitleText) {
        this.card = card;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
