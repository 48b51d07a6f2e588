/*
 * Turns popup-menu choices for one plan into actions: opening the add-verse dialog, navigating to
 * card study, or clearing, resetting or removing. The data-changing actions are launched in the
 * fragment view model's viewModelScope, so they keep running after the menu closes and end when
 * the view model is cleared. Handled items return true so the click counts as consumed, and
 * unknown items return false.
 */
package app.study.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.study.ClearMyListJob
import app.study.PlanProgressResetter
import app.study.PlanRemover
import ralleno.esd.bag.R
import kotlinx.coroutines.launch

class PlanMenuClickListener(
    private val planId: String,
    private val planFragment: StudyVersesFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.my_plan_add_verse -> {
                planFragment.showNavigationDialog()
            }

            R.id.my_plan_clear_my_list -> {
                with(planFragment.viewModel) {
                    viewModelScope.launch {
                        // Unlike the reset and remove jobs, this job gets no planId and is given
                        // only the view model.
                        ClearMyListJob(this@with)()
                    }
                }
            }

            // The learn entry from either menu leads here.
            R.id.my_plan_learn_my_list, R.id.plan_learn -> {
                // Card study gets a one-element id array for this plan, put into a hand-built
                // bundle under the key "ids".
                StudyByCardsFragmentArgs(arrayOf(planId)).also { args ->
                    val bundle = Bundle()
                    bundle.putStringArray("ids", args.ids)
                    planFragment.findNavController()
                        .navigate(R.id.studyByCardsFragment, bundle)
                }
            }

            // The reset entry from either menu shares this path.
            R.id.my_plan_reset_progress, R.id.plan_reset_progress -> {
                with(planFragment.viewModel) {
                    viewModelScope.launch {
                        PlanProgressResetter(this@with, planId).reset()
                    }
                }
            }

            R.id.plan_remove -> {
                with(planFragment.viewModel) {
                    viewModelScope.launch {
                        PlanRemover(this@with, planId).remove()
                    }
                }
            }

            else -> return false
        }

        return true
    }
}
