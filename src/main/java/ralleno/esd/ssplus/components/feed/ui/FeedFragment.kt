package ralleno.esd.ssplus.components.feed.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.ui.BaseMvvmFragment
import app.feed.activity.FeedActivityPageFragment
import ralleno.esd.bag.R

/**
 * The home screen: a pager of the feed's pages (FeedNavTab order), under the common toolbar.
 */
class FeedFragment : BaseMvvmFragment(R.layout.fragment_feed) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ViewPager2>(R.id.feed_view_pager).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = FeedNavTab.values().size

            override fun createFragment(position: Int): Fragment = when (FeedNavTab.fromPosition(position)) {
                FeedNavTab.ACTIVITY -> FeedActivityPageFragment()
            }
        }
    }

    fun translate(resId: Int): String = t(resId)

    /** The feed's pages in pager order, each with the string resource of its tab label. */
    enum class FeedNavTab(val i18nKey: Int) {
        ACTIVITY(R.string.home_nav_title);

        companion object {
            fun fromPosition(position: Int): FeedNavTab = values()[position]
        }
    }
}
