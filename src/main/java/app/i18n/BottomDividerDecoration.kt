/*
 * Draws a divider along the bottom of each visible child, then one more along the top of the first
 * visible child. All of them are inset by rv_item_divider_margin inside the parent's horizontal
 * padding.
 */
package app.i18n

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.bag.R

class BottomDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int
        val right: Int

        val inset = parent.resources.getDimensionPixelSize(R.dimen.rv_item_divider_margin)
        left = parent.paddingLeft + inset
        right = parent.width - parent.paddingRight - inset

        val childCount = parent.childCount

        var top: Int
        var bottom: Int
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The divider's lower edge sits at the bottom of the margin and rises by
                // intrinsicHeight. For example, child.bottom 200, bottomMargin 4 and height 2 give
                // bounds 204 to 206 minus 2, so 202 to 204.
                bottom = child.bottom + params.bottomMargin
                top = bottom - divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
        // This uses the first visible child, not adapter position 0, so after scrolling it marks
        // whichever row is first on screen.
        if (childCount > 0) {
            val child = parent.getChildAt(0)
            val params = child.layoutParams as RecyclerView.LayoutParams

            top = child.top + params.topMargin
            bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
