/*
 * Page indicator with a dot button between two rows of oval dots. setPagesCount rebuilds the dots
 * from n, putting the first n in the start row and the last n in the end row, with the middle dot
 * in neither. setCurrentPage then hides every dot outside a window that shifts with the page and
 * sets the button image to done on the last page. The button's click listener is built with this
 * view; actionDotClickListener is a callback field readers get and set through its accessors.
 */
package ralleno.esd.ssplus.core.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.progress.DotIndicatorClickListener;

import ralleno.esd.bag.R;

import androidx.core.content.ContextCompat;

import android.view.LayoutInflater;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class DotButtonIndicator extends FrameLayout {
    public static final int INITIAL_INDEX = 0;
    /**
     * Stored here and read through its getter; this class never calls it directly.
     */
    public Function0<Unit> actionDotClickListener;
    public int currentPage;
    public final int dotColor;
    public final float dotMargin;
    public int pagesCount;
    public final LinearLayout.LayoutParams dotLayoutParams;
    public final float dotSize;
    public final ArrayList<View> dots = new ArrayList<>();

    public DotButtonIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.dotMargin = getResources().getDimension(R.dimen.dot_indicator_margin);
        this.dotSize = getResources().getDimension(R.dimen.dot_indicator_size);
        this.dotColor = ContextCompat.getColor(context, R.color.tab_dot_indicator);
        // -2 is WRAP_CONTENT; this one LayoutParams object, with the dot margin on both sides, is
        // shared by every dot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int margin = (int) this.dotMargin;
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        this.dotLayoutParams = layoutParams;
        LayoutInflater.from(context).inflate(R.layout.view_startup_dot_btn, this, true);
        ((ImageView) findViewById(R.id.dot_btn)).setOnClickListener(new DotIndicatorClickListener(this));
    }

    /**
     * Creates 2n+1 dots, looping index from 0 through 2n inclusive; n = 3 gives 7 dots. A negative n
     * creates none.
     */
    public final void setPagesCount(int count) {
        this.pagesCount = count;
        // A dot may sit in either row, so each old dot is removed from both before the list is
        // cleared.
        for (View oldDot : this.dots) {
            ((LinearLayout) findViewById(R.id.dot_btn_container_start_ll)).removeView(oldDot);
            ((LinearLayout) findViewById(R.id.dot_btn_container_end_ll)).removeView(oldDot);
        }
        this.dots.clear();
        // lastIndex is 2n and the loop includes it, which is where the 2n+1 count comes from.
        int lastIndex = count * 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                ImageView imageView = new ImageView(getContext());
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                shapeDrawable.setIntrinsicHeight((int) this.dotSize);
                shapeDrawable.setIntrinsicWidth((int) this.dotSize);
                shapeDrawable.getPaint().setColor(this.dotColor);
                shapeDrawable.setBounds(new Rect(0, 0, (int) this.dotSize, (int) this.dotSize));
                imageView.setImageDrawable(shapeDrawable);
                imageView.setLayoutParams(this.dotLayoutParams);
                this.dots.add(imageView);
                if (index == lastIndex) {
                    break;
                }
                index = nextIndex;
            }
        }
        // The first n dots, indices 0 to n-1, go to the start row.
        for (View addView : CollectionsKt.take(this.dots, count)) {
            ((LinearLayout) findViewById(R.id.dot_btn_container_start_ll)).addView(addView);
        }
        Iterable iterable;
        // Picks the last n dots. For n = 3 these are indices 4 to 6, so index 3 is in neither row;
        // a count at least the list size takes the whole list.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("Requested element count " + count + " is less than zero.").toString());
        } else if (count == 0) {
            iterable = EmptyList.INSTANCE;
        } else {
            ArrayList<View> arrayList = this.dots;
            int size = arrayList.size();
            if (count >= size) {
                iterable = CollectionsKt.toList(arrayList);
            } else if (count == 1) {
                iterable = CollectionsKt.listOf(CollectionsKt.last(arrayList));
            } else {
                ArrayList arrayList2 = new ArrayList(count);
                for (int i = size - count; i < size; i++) {
                    arrayList2.add(arrayList.get(i));
                }
                iterable = arrayList2;
            }
        }
        for (View addView2 : (Iterable<View>) iterable) {
            ((LinearLayout) findViewById(R.id.dot_btn_container_end_ll)).addView(addView2);
        }
    }

    public final Function0<Unit> getActionDotClickListener() {
        return this.actionDotClickListener;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setActionDotClickListener(Function0<Unit> listener) {
        this.actionDotClickListener = listener;
    }

    /**
     * Visible indices run from pagesCount - page to 2 * pagesCount - page - 1. For n = 3, page 0
     * shows indices 3 to 5, that is end-row dots 4 and 5; page 2 shows 1 to 3, that is start-row
     * dots 1 and 2. The button shows the done image only when page equals pagesCount - 1.
     */
    public final void setCurrentPage(int page) {
        this.currentPage = page;
        int index = 0;
        for (Object next : this.dots) {
            int nextIndex = index + 1;
            if (index >= 0) {
                View view = (View) next;
                if (index < this.pagesCount - this.currentPage || index >= (this.pagesCount * 2) - this.currentPage) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ((ImageView) findViewById(R.id.dot_btn)).setImageResource(this.currentPage == this.pagesCount - 1 ? R.drawable.ic_startup_dot_done : R.drawable.ic_startup_dot_next);
    }
}
