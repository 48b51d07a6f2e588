/*
 * Draws a divider below every visible child except the last. Each one is inset horizontally by
 * rv_item_divider_margin beyond the parent's padding.
 */
package app.i18n

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.bag.R

class InnerDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int
        val right: Int

        val inset = parent.resources.getDimensionPixelSize(R.dimen.rv_item_divider_margin)
        left = parent.paddingLeft + inset
        right = parent.width - parent.paddingRight - inset

        val childCount = parent.childCount

        var top: Int
        var bottom: Int
        // The range 0..childCount-2 skips the last visible child; with 0 or 1 children the range
        // is empty and nothing is drawn.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin. For example, bottom 300,
            // margin 0 and height 2 give bounds 300 to 302.
            top = child.bottom + params.bottomMargin
            bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
