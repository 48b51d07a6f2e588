/*
 * Opens card study for every started plan, passing all their ids in a bundle under "ids".
 */
package app.study.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ralleno.esd.bag.R

class StudyByCardsClickListener(private val fragment: StudyVersesFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // If startedStudyList has no value yet, an empty id array is passed and navigation still
        // happens.
        StudyByCardsFragmentArgs(fragment.viewModel.startedStudyList.value?.map { it.plan.id }?.toTypedArray() ?: arrayOf())
            .also { args ->
                val bundle = Bundle()
                bundle.putStringArray("ids", args.ids)
                fragment.findNavController()
                    .navigate(R.id.studyByCardsFragment, bundle)
            }
    }
}
