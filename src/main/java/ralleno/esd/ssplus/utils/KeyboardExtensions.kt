package ralleno.esd.ssplus.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's focused view (or its window). */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus ?: window.decorView ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
