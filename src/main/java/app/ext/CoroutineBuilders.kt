package app.ext

import android.content.res.Resources

/** A length in dp as pixels of the device's display. */
fun dp(value: Number): Float = value.toFloat() * Resources.getSystem().displayMetrics.density
