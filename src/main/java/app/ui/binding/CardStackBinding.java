/*
 * Holds typed references for a screen whose LinearLayout root contains a toolbar, a swipeable card
 * stack, two image buttons, a progress bar and a title text. Each reference is set once in the
 * constructor and exposed as a public final field, and getRoot() returns the LinearLayout
 * container.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;

    public final CardStackView cardStack;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final Toolbar toolbar;

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * The two ImageButtons must be passed as firstButton then secondButton; both share a type, so
     * the compiler cannot catch a swap.
     */
    public CardStackBinding(LinearLayout container, AppBarLayout toolbarContainer,
            CardStackView cardStack, ImageButton firstButton, ImageButton secondButton,
            Toolbar toolbar, ProgressBar progressBar, TextView titleText) {
        this.container = container;
        this.cardStack = cardStack;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }
}
