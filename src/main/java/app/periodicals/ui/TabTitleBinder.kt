/*
 * Titles the periodicals home tabs for a TabLayoutMediator: position 0 shows the magazine title,
 * any other position the newspaper title, each translated through the fragment's i18n.
 */
package app.periodicals.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.periodicals.ui.home.PeriodicalsHomeFragment

class TabTitleBinder(private val fragment: PeriodicalsHomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val text = if (position == 0) {
      fragment.i18n.translate(fragment.getString(R.string.periodicals_tab_magazine_title))
    } else {
      fragment.i18n.translate(fragment.getString(R.string.periodicals_tab_newspaper_title))
    }
    // Kotlin's uppercase() uses root-locale rules, so casing does not follow the device language.
    tab.text = text.uppercase()
  }
}
