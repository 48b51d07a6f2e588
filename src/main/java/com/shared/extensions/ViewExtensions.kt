package com.shared.extensions

import android.view.View

/** Visibility helpers the school day view calls: show = VISIBLE, hide = INVISIBLE, gone = GONE. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Makes the view visible and fades its alpha in. */
fun View.fadeIn(duration: Long = 160L) {
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).withEndAction(null)
}

/** Fades the view out; it is gone at once (so visibility checks see it closed) and fully transparent at the end. */
fun View.fadeOut(duration: Long = 160L) {
    gone()
    animate().alpha(0f).setDuration(duration)
}
