package app.i18n.ui

import app.i18n.ThrottledClickListener

/**
 * The click listener ThrottledClickListener runs: [action] runs on a click unless the same view was
 * clicked less than intervalMillis before.
 */
class DebouncedClickListener(clickListener: () -> Unit, intervalMillis: Long) : ThrottledClickListener(intervalMillis) {
    @JvmField val action: (() -> Unit)? = clickListener
}
