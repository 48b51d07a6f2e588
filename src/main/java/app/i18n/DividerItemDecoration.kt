/*
 * Reserves space for a divider drawable and paints it between the items of a RecyclerView that
 * must use a LinearLayoutManager. getItemOffsets reserves the drawable's intrinsic height
 * (vertical) or width (horizontal) before each item. onDrawOver then paints the drawable into that
 * gap, on top of the children. Both methods read mOrientation, which getOrientation fills from the
 * layout manager on first use; -1 means it is not yet known. isIncludeFirst adds leading space for
 * adapter position 0, and isIncludeLast adds trailing space after the last adapter item.
 */
package app.i18n

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.bag.R

class DividerItemDecoration(
    context: Context, @DrawableRes drawableRes: Int, var isIncludeFirst: Boolean, var isIncludeLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Null when drawableRes resolves to no drawable; both overrides then return without reserving
     * space or drawing.
     */
    private var divider: Drawable?

    var mOrientation: Int = -1

    init {
        divider = ContextCompat.getDrawable(context, drawableRes)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Clears all four sides first, so every early return below leaves the item with no extra
        // space.
        outRect[0, 0, 0] = 0
        if (drawable() == null) {
            return
        }
        // Items being removed report NO_POSITION and get no space. Without isIncludeFirst,
        // position 0 gets no leading space.
        if (childAdapterPosition == RecyclerView.NO_POSITION || childAdapterPosition == 0 && !isIncludeFirst) {
            return
        }
        // getOrientation stores its result in mOrientation; its return value is not needed here.
        if (mOrientation == -1) {
            getOrientation(parent)
        }
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.top = drawable()!!.intrinsicHeight
            // The last item also gets trailing space equal to its leading space. For example,
            // intrinsicHeight 2 gives top 2 and bottom 2.
            if (isIncludeLast && childAdapterPosition == state.itemCount - 1) {
                outRect.bottom = outRect.top
            }
        } else {
            outRect.left = drawable()!!.intrinsicWidth
            if (isIncludeLast && childAdapterPosition == state.itemCount - 1) {
                outRect.right = outRect.left
            }
        }
    }

    /**
     * Reads the orientation once and keeps it in mOrientation. Any layout manager other than
     * LinearLayoutManager or its subclasses throws IllegalStateException.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        if (mOrientation == -1) {
            if (parent.layoutManager is LinearLayoutManager) {
                val layoutManager = parent.layoutManager as LinearLayoutManager
                mOrientation = layoutManager.orientation
            } else {
                throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
            }
        }
        return mOrientation
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable() == null) {
            return
        }
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        // left and right computed here are used only in vertical mode; horizontal mode overwrites
        // them for each child.
        val inset = parent.resources.getDimensionPixelSize(R.dimen.rv_item_divider_margin)

        left = parent.paddingLeft + inset
        right = parent.width - parent.paddingRight - inset

        var orientation = mOrientation
        if (orientation == -1) orientation = getOrientation(parent)

        val childCount = parent.childCount
        var dimension: Int
        if (orientation == RecyclerView.VERTICAL) {
            dimension = drawable()!!.intrinsicHeight
            // In vertical mode, top and bottom are set for each child. In horizontal mode, every
            // divider spans the parent's height inside its vertical padding.
            bottom = 0
            top = bottom
        } else {
            dimension = drawable()!!.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        // Checks adapter positions, so without isIncludeFirst only adapter position 0 is skipped
        // wherever the list is scrolled.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (!isIncludeFirst && parent.getChildAdapterPosition(child) == 0) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // Fills the gap reserved above the child's top margin. For example, child.top 100,
                // topMargin 0 and height 2 give bounds 98 to 100.
                val offsetBottom = child.top - params.topMargin
                val offsetTop = offsetBottom - dimension

                top = offsetTop
                bottom = offsetBottom
            } else {
                // The horizontal divider ends at the child's left edge minus its leftMargin and
                // extends dimension pixels to the left.
                right = child.left - params.leftMargin
                left = right - dimension
            }
            drawable()!!.setBounds(left, top, right, bottom)
            drawable()!!.draw(c)
        }
        // The trailing divider is drawn only when the last visible child is the last adapter item,
        // which matches the extra offset given in getItemOffsets.
        if (isIncludeLast && childCount > 0) {
            val lastChild = parent.getChildAt(childCount - 1)
            val position = parent.getChildAdapterPosition(lastChild)
            if (position == state.itemCount - 1) {
                val params = lastChild.layoutParams as RecyclerView.LayoutParams
                if (orientation == RecyclerView.VERTICAL) {
                    val offsetTop = lastChild.bottom + params.bottomMargin
                    val offsetBottom = offsetTop + dimension

                    top = offsetTop
                    bottom = offsetBottom
                } else {
                    left = lastChild.right + params.rightMargin
                    right = left + dimension
                }
                drawable()!!.setBounds(left, top, right, bottom)
                drawable()!!.draw(c)
            }
        }
    }

    private fun drawable(): Drawable? {
        return divider
    }
}
