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

/**
 * Dots are split between a start container and an end container around the dot_btn image.
 */
public final class DotButtonIndicator extends FrameLayout {
    public static final int INITIAL_INDEX = 0;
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // The margin is truncated to whole pixels. One LayoutParams instance is shared by every
        // dot.
        int i2 = (int) this.dotMargin;
        layoutParams.setMarginStart(i2);
        layoutParams.setMarginEnd(i2);
        this.dotLayoutParams = layoutParams;
        LayoutInflater.from(context).inflate(R.layout.view_startup_dot_btn, this, true);
        ((ImageView) findViewById(R.id.dot_btn)).setOnClickListener(new DotIndicatorClickListener(this));
    }

    /**
     * Creates 2n+1 dots, looping i5 from 0 through 2n inclusive; n = 3 gives 7 dots. A negative n
     * creates none.
     */
    public final void setPagesCount(int i2) {
        this.pagesCount = i2;
        for (View oldDot : this.dots) {
            ((LinearLayout) findViewById(R.id.dot_btn_container_start_ll)).removeView(oldDot);
            ((LinearLayout) findViewById(R.id.dot_btn_container_end_ll)).removeView(oldDot);
        }
        this.dots.clear();
        int i3 = i2 * 2;
        if (i3 >= 0) {
            int i5 = 0;
            while (true) {
                int i6 = i5 + 1;
                ImageView imageView = new ImageView(getContext());
                ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
                shapeDrawable.setIntrinsicHeight((int) this.dotSize);
                shapeDrawable.setIntrinsicWidth((int) this.dotSize);
                shapeDrawable.getPaint().setColor(this.dotColor);
                float f2 = this.dotSize;
                shapeDrawable.setBounds(new Rect(0, 0, (int) f2, (int) f2));
                imageView.setImageDrawable(shapeDrawable);
                imageView.setLayoutParams(this.dotLayoutParams);
                this.dots.add(imageView);
                if (i5 == i3) {
                    break;
                }
                i5 = i6;
            }
        }
        for (View addView : CollectionsKt.take(this.dots, i2)) {
            ((LinearLayout) findViewById(R.id.dot_btn_container_start_ll)).addView(addView);
        }
        Iterable iterable;
        // This branch rejects negative counts.
        if (!(i2 >= 0)) {
            throw new IllegalArgumentException(("Requested element count " + i2 + " is less than zero.").toString());
        } else if (i2 == 0) {
            iterable = EmptyList.INSTANCE;
        } else {
            ArrayList<View> arrayList = this.dots;
            int size = arrayList.size();
            if (i2 >= size) {
                iterable = CollectionsKt.toList(arrayList);
            } else if (i2 == 1) {
                iterable = CollectionsKt.listOf(CollectionsKt.last(arrayList));
            } else {
                ArrayList arrayList2 = new ArrayList(i2);
                for (int i7 = size - i2; i7 < size; i7++) {
                    arrayList2.add(arrayList.get(i7));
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
     * Dot indexes from n−page up to 2n−page (exclusive) take one state, and all other dots take
     * the other. With n = 3, page 0 selects 3..5 and page 2 selects 1..3, so the window slides
     * left as the page grows.
     */
    public final void setCurrentPage(int i2) {
        this.currentPage = i2;
        int i3 = 0;
        for (Object next : this.dots) {
            int i4 = i3 + 1;
            if (i3 >= 0) {
                View view = (View) next;
                if (i3 < this.pagesCount - this.currentPage || i3 >= (this.pagesCount * 2) - this.currentPage) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                i3 = i4;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        ((ImageView) findViewById(R.id.dot_btn)).setImageResource(this.currentPage == this.pagesCount - 1 ? R.drawable.ic_startup_dot_done : R.drawable.ic_startup_dot_next);
    }
}
