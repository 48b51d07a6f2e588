/*
 * Builds the periodicals home screen. The view is bound into PagerToolbarAltBinding before
 * super.onViewCreated, and the shared toolbar is then handed to MainActivity with a menu icon that
 * opens the drawer. A TabLayout created in code is added to the toolbar's extra row, and
 * TabLayoutMediator links it to a two-page ViewPager2 so that tab and page stay in step. The host
 * activity must be MainActivity.
 */
package ralleno.esd.ssplus.components.periodicals.ui.home

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.ui.BaseMvvmFragment
import app.periodicals.ui.MagazineFragment
import app.periodicals.ui.NewspaperFragment
import app.periodicals.ui.TabTitleBinder
import app.ui.binding.CommonToolbarBinding
import app.ui.binding.PagerToolbarAltBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity

/**
 * Periodicals home: the shared toolbar (menu opens the drawer) with the Magazines / Newspapers
 * tabs (TabTitleBinder) over a pager of MagazineFragment and NewspaperFragment.
 */
class PeriodicalsHomeFragment : BaseMvvmFragment(R.layout.fragment_periodicals_home) {

    private var binding: PagerToolbarAltBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the run block below always has a binding.
        binding = bind(view)
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val toolbar = toolbarInclude.toolbar
            (requireActivity() as MainActivity).setToolbar(toolbar)
            toolbarInclude.toolbarCollapsingLayout.title = t(R.string.periodicals_title)
            toolbar.setNavigationIcon(R.drawable.ic_main_menu)
            toolbar.setNavigationOnClickListener { (requireActivity() as MainActivity).openDrawer() }
            // Built on the fragment, so the pages live in its child fragments and follow its view
            // lifecycle.
            viewPager.adapter = PagesAdapter(this@PeriodicalsHomeFragment)
            // the tabs sit in the toolbar's additional row
            val tabs = TabLayout(requireContext())
            toolbarInclude.toolbarAdditionalLayout.addView(tabs)
            // TabTitleBinder names each tab for its position; attach() fills the tabs from the
            // adapter's two pages.
            TabLayoutMediator(tabs, viewPager, TabTitleBinder(this@PeriodicalsHomeFragment)).attach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Tab 0 magazines, tab 1 newspapers. */
    class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must match createFragment: positions 0 and 1 only.
         */
        override fun getItemCount(): Int = 2

        /**
         * Any position other than 0 gives NewspaperFragment.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) MagazineFragment() else NewspaperFragment()
    }

    companion object {
        /**
         * The root must be a CoordinatorLayout, and view_common_tb must hold the common toolbar
         * layout.
         */
        private fun bind(root: View) = PagerToolbarAltBinding(
            root as CoordinatorLayout,
            root.findViewById(R.id.periodicals_home_view_pager),
            CommonToolbarBinding.bind(root.findViewById(R.id.view_common_tb))
        )
    }
}
