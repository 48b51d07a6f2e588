package ralleno.esd.ssplus.components.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.i18n2.I18n
import app.study.ui.StudyPlansFragment
import app.study.ui.StudyTabConfigurator
import app.study.ui.StudyVersesFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerFragment
import ralleno.esd.bag.R

/**
 * The verse-study screen (drawer item): two tabs, "my training" (the started plans,
 * StudyVersesFragment) and "plans" (the catalogue, StudyPlansFragment), titled by StudyTabConfigurator.
 */
class StudyFragment : DaggerFragment(R.layout.fragment_study) {

    lateinit var i18n: I18n

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.study_view_pager)
        pager.adapter = TabsAdapter(this)
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.study_tabs), pager, StudyTabConfigurator(this)).attach()
    }

    /** Position 0: my training; position 1: plans (the order StudyTabConfigurator titles). */
    class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) StudyVersesFragment() else StudyPlansFragment()
    }
}
