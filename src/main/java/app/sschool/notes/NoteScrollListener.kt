package app.sschool.notes

import android.view.View
import androidx.core.widget.NestedScrollView
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment

/** Scrolling the notes down hides the add button, scrolling up shows it again (not while editing). */
class NoteScrollListener(private val fragment: SSchoolNotesFragment, private val view: View) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (fragment.viewModel.interactiveMode.value == true) return
        val fab = fragment.binding.ssNotesFab
        if (scrollY > oldScrollY) fab.hide() else fab.show()
    }
}
