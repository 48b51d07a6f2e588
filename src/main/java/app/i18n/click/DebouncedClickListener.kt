package app.i18n.click

import android.os.SystemClock
import android.view.View

/**
 * Runs [clickListener] on a click unless the last accepted click was less than [interval] ms ago
 * (a second tap during a card's flip is dropped).
 */
class DebouncedClickListener(private val clickListener: () -> Unit, private val interval: Long) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < interval) return
        lastClickAt = now
        clickListener()
    }
}
