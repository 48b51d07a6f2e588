@file:JvmName("ViewExt")

package common.android.ext

import android.content.res.Resources
import android.view.View

/** View helpers the screens call (the bible reader reads dp and gone; Java callers fadeIn/fadeOut). */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Fades the view out over [duration] ms and then hides it. */
@JvmOverloads
fun View.fadeOut(duration: Long = 200L) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE; alpha = 1f }.start()
}

/** Shows the view and fades it in over [duration] ms. */
@JvmOverloads
fun View.fadeIn(duration: Long = 200L) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
