/*
 * Builds the DrawerNavBinding for the viewBinding delegate without generated binding code. It
 * finds the root by id, then checks the bottom bar, the fragment container and the drawer slider
 * in that order. The first missing view ends the lookup with an exception.
 */
package ralleno.esd.ssplus.core

import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

import app.ui.binding.DrawerNavBinding

import ralleno.esd.bag.R

/**
 * Builds the activity_main binding (DrawerNavBinding) by hand. requiredId always holds the id being looked up, so the
 * exception names the first view that is missing.
 */
class MainActivityViewBinder(
    private val rootId:Int
): (ComponentActivity) -> DrawerNavBinding {
    override fun invoke(activity: ComponentActivity): DrawerNavBinding {
        // requireViewById throws at once if rootId is absent from the activity's layout.
        val root: View = ActivityCompat.requireViewById(activity, rootId)
        var requiredId = R.id.main_bottom_navigation
        val bottomNav = root.findViewById<BottomNavigationView?>(requiredId)
        if (bottomNav != null) {
            requiredId = R.id.main_host_fragment
            val content = root.findViewById<FragmentContainerView?>(requiredId)
            if (content != null) {
                // The root must itself be a DrawerLayout, or this cast throws ClassCastException.
                // It is passed as both the first and the fourth binding argument.
                val layout = root as DrawerLayout
                requiredId = R.id.sideMenu
                val drawer = root.findViewById<MaterialDrawerSliderView?>(requiredId)
                if (drawer != null) {
                    return DrawerNavBinding(layout, bottomNav, content, layout, drawer)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val name = root.resources.getResourceName(requiredId)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
