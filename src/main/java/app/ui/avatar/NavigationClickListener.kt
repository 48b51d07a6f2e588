/*
 * Opens the drawer of the hosting MainActivity; the fragment's activity must be a MainActivity.
 */
package app.ui.avatar

import android.view.View
import ralleno.esd.ssplus.core.MainActivity

class NavigationClickListener(private val fragment: AvatarFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as MainActivity).openDrawer()
    }
}
