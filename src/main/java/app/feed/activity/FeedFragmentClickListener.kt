/*
 * Click handler that reaches the drawer through the fragment's host activity instead of holding
 * the activity itself.
 */
package app.feed.activity

import android.view.View
import ralleno.esd.ssplus.components.feed.ui.FeedFragment
import ralleno.esd.ssplus.core.MainActivity

/**
 * Opens the main activity's drawer when clicked.
 */
class FeedFragmentClickListener(private val fragment: FeedFragment) : View.OnClickListener {
    
    /**
     * Throws if the fragment is detached (null activity) or hosted by another activity type.
     */
    override fun onClick(view: View) {
        (fragment.activity as MainActivity).openDrawer()
    }
}
