package ralleno.esd.ssplus.components.feed.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.ui.BaseMvvmFragment
import app.feed.activity.FeedActivityPageFragment
import app.feed.activity.FeedFragmentClickListener
import app.feed.activity.ReviewPageFragment
import app.feed.activity.TabLabelConfigurator
import app.ui.binding.CommonToolbarBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.feed.FeedViewModel
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.MainActivity
import kotlin.reflect.KProperty

/**
 * The home screen: the common toolbar (its menu icon opens the drawer) with the feed's tabs
 * (TabLabelConfigurator; the reviews tab carries the unread count) over a pager of the feed's pages
 * (FeedNavTab order). FeedViewModel runs the launch's data load.
 */
class FeedFragment : BaseMvvmFragment(R.layout.fragment_feed) {

    lateinit var viewModel: FeedViewModel

    private var tabs: TabLayout? = null

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, (requireActivity() as MainActivity).vmFactory).get(FeedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarBinding = CommonToolbarBinding.bind(view.findViewById(R.id.view_common_tb))
        toolbarBinding.toolbarCollapsingLayout.title = t(R.string.home_nav_title)
        toolbarBinding.toolbar.setNavigationIcon(R.drawable.ic_main_menu)
        toolbarBinding.toolbar.setNavigationOnClickListener(FeedFragmentClickListener(this))

        val pager = view.findViewById<ViewPager2>(R.id.feed_view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = FeedNavTab.values().size

            override fun createFragment(position: Int): Fragment = when (FeedNavTab.fromPosition(position)) {
                FeedNavTab.ACTIVITY -> FeedActivityPageFragment()
                FeedNavTab.REVIEWS -> ReviewPageFragment()
            }
        }
        val tabLayout = TabLayout(requireContext())
        toolbarBinding.toolbarAdditionalLayout.addView(tabLayout)
        TabLayoutMediator(tabLayout, pager, TabLabelConfigurator(this)).attach()
        tabs = tabLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabs = null
    }

    override fun onBindLiveData() {
        viewModel.destinations.observe(viewLifecycleOwner) { destination: Destination ->
            NavHostFragment.findNavController(this).navigate(destination.actionId)
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) { showUnreadCount(it ?: 0) }
    }

    /** The reviews tab's counter: the number of posts not viewed yet, hidden at 0. */
    private fun showUnreadCount(count: Int) {
        val tab = tabs?.getTabAt(FeedNavTab.REVIEWS.ordinal)?.customView ?: return
        tab.findViewById<Group>(R.id.tab_counter_group).visibility = if (count > 0) View.VISIBLE else View.GONE
        tab.findViewById<TextView>(R.id.tab_counter_tv).text = count.toString()
    }

    fun translate(resId: Int): String = t(resId)

    /** The feed's pages in pager order, each with the string resource of its tab label. */
    enum class FeedNavTab(val i18nKey: Int) {
        ACTIVITY(R.string.home_feed_tab_activity),
        REVIEWS(R.string.home_feed_tab_reviews);

        companion object {
            fun fromPosition(position: Int): FeedNavTab = values()[position]
        }
    }

    companion object {
        /** Property table the feed's listeners read (nothing in it is delegated here). */
        @JvmField
        val propertyDelegates: Array<KProperty<Any?>> = arrayOf()
    }
}
