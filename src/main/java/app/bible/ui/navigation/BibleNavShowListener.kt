/*
 * Sets up the navigation bottom sheet when its dialog is shown. It installs a pager-aware sheet
 * behavior, opens the sheet fully and lets it be hidden. It then wires the view pager, tabs,
 * view-model observers and page-change callback. The sheet view must exist and sit in a
 * CoordinatorLayout, or the non-null assertion or casts fail. Each onShow call creates a new
 * adapter, tab mediator, observers and page callback.
 */
package app.bible.ui.navigation

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog

class BibleNavShowListener(
    private val dialog: BibleNavigationDialog
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = ViewPagerBottomSheetBehavior<FrameLayout>()
        // The params are read again after the behavior was replaced, so these checks test the
        // behavior installed just above.
        val layoutParams = bottomSheet.layoutParams
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = layoutParams.behavior
        if (behavior !is ViewPagerBottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isHideable = true

        // Registering the dialog callback only once
        val dismissCallback = DismissOnCollapseCallback(dialog)
        if (!behavior.callbacks.contains(dismissCallback)) {
            behavior.callbacks.add(dismissCallback)
        }

        // Initializing viewpager and tabs
        val vp = dialog.binding.bibleNavViewPager
        // A limit equal to the number of tabs keeps every tab's page alive while another tab is
        // shown.
        vp.offscreenPageLimit = BibleNavigationDialog.BibleNavTab.values().size
        vp.adapter = BibleNavigationDialog.NavigationPagerAdapter(dialog)
        // The mediator ties the tab strip to the pager, and NavTabConfigurator sets up each tab.
        TabLayoutMediator(dialog.binding.bibleNavTabs, vp, NavTabConfigurator(dialog)).attach()

        // The dialog is the lifecycle owner, so these observers stop receiving updates once the
        // dialog's lifecycle ends.
        dialog.navInnerSharedVm.chapterTab.observe(dialog, SelectChapterTabObserver(vp))

        dialog.navInnerSharedVm.verseTab.observe(dialog, SelectVerseTabObserver(vp))

        dialog.navInnerSharedVm.dismissRequest.observe(dialog, DismissDialogObserver(dialog))

        // The callback gets the sheet behavior so it can adjust the sheet when the visible page
        // changes.
        vp.registerOnPageChangeCallback(PagerSheetCallback(dialog, behavior))

    }
}
