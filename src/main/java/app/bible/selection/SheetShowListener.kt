/*
 * When the bottom-sheet dialog appears, this swaps the sheet container's behavior for a
 * ViewPagerBottomSheetBehavior, opens it fully expanded, and then wires the fragment's pager to
 * its tabs. The same behavior is handed to the pager's page-change callback, and the dismiss
 * callback reacts to the sheet's state changes.
 */
package app.bible.selection

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import ralleno.esd.bag.R

class SheetShowListener(val fragment: BibleSelectionDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // The !! throws if the dialog layout holds no design_bottom_sheet container.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            ViewPagerBottomSheetBehavior<FrameLayout>()
        val layoutParams = bottomSheet.layoutParams
        require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val behavior = layoutParams.behavior
        require(behavior is ViewPagerBottomSheetBehavior<*>) { "The view is not associated with ViewPagerBottomSheetBehavior" }
        // Initialize the sheet
        with(behavior as ViewPagerBottomSheetBehavior<FrameLayout>) {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the peek height; hiding also needs isHideable.
            skipCollapsed = true
            isHideable = true
            // Add a callback to listen to state changes of the sheet.
            addBottomSheetCallback(BottomSheetDismissCallback(fragment))
        }

        val binding = fragment.binding
        // Initialize the pager
        with(binding.pager) {
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild them.
            offscreenPageLimit = 3
            adapter = BibleSelectionDialog.BibleSectionPagerAdapter(fragment)
            TabLayoutMediator(binding.tabs, this, TabLabelConfigurator(fragment)).attach()
            registerOnPageChangeCallback(SheetPageChangeCallback(fragment, behavior))
        }
    }
}
