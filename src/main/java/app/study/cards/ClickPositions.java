package app.study.cards;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * The position of a card's holder at click time, for the card's title (expand) and menu clicks.
 */
public enum ClickPositions implements Function1<RecyclerView.ViewHolder, Integer> {
    TITLE,
    MENU;

    @Override
    public Integer invoke(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }
}
