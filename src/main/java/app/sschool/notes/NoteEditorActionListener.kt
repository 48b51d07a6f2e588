package app.sschool.notes

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.annotation.Note
import app.sschool.vm.addNote
import app.sschool.vm.updateNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment

/**
 * The note editor's "Done": saves the text as a new note on the selection, or into the note being
 * edited (editedPosition), then closes the editor. The view model's jobs refuse an empty text.
 */
class NoteEditorActionListener(private val fragment: SSchoolNotesFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        val text = view.text.toString()
        val viewModel = fragment.viewModel
        val position = fragment.editedPosition
        val note = if (position != -1) {
            (fragment.notesAdapter.items[position] as Note).copy(noteText = text)
        } else {
            Note(createdAt = System.currentTimeMillis(), noteText = text, textSelection = fragment.selectedText())
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (position != -1) viewModel.updateNote(note) else viewModel.addNote(note)
        }
        viewModel.setInteractiveMode(false)
        return true
    }
}
