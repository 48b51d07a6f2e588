/*
 * Click handler that moves the card stack in the fragment's binding back one card, by smoothly
 * scrolling to the position before the current top card.
 */
package app.study.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment;

/**
 * Moves the card stack to the previous card.
 */
public final class CardPreviousClickListener implements View.OnClickListener {

    public final StudyByCardsFragment fragment;

    public CardPreviousClickListener(StudyByCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView cardStackView = this.fragment.getBinding().cardStackView;
        // Only a CardStackLayoutManager reports the top position, so with any other layout manager
        // the click does nothing. For example, a top position of 3 scrolls to position 2.
        if (cardStackView.getLayoutManager() instanceof CardStackLayoutManager) {
            // Moves one position back from the top card.
            cardStackView.smoothScrollToPosition(((CardStackLayoutManager) cardStackView.getLayoutManager()).getTopPosition() - 1);
        }
    }
}
