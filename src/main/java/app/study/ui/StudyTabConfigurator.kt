/*
 * Labels the study pager's tabs with translated, upper-cased strings as TabLayoutMediator creates
 * each tab.
 */
package app.study.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.study.ui.StudyFragment
import java.util.Locale

class StudyTabConfigurator(private val fragment: StudyFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the training label. Every other position, for example 1 or 2, gets the
        // plans label.
        val text = if (position == 0)
            fragment.i18n.translate(fragment.getString(R.string.study_tabs_my_training))
        else
            fragment.i18n.translate(fragment.getString(R.string.study_tabs_plans))

        // Locale.ROOT makes the upper-casing the same whatever the device locale is.
        tab.text = text.uppercase(Locale.ROOT)
    }
}
