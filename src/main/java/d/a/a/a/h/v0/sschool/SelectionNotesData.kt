/*
 * Builds notes data from a Note's selection id, index and length, plus a count given by the
 * caller, not read from the note.
 */
package d.a.a.a.h.v0.sschool

import app.annotation.Note

data class SelectionNotesData(
    val id: String,
    val count: Int,
    val index: Int,
    val length: Int
) {

    companion object {
        fun fromSSchoolNote(note: Note, count: Int): SelectionNotesData {
            return SelectionNotesData(
                note.textSelection.selectionId,
                count,
                note.textSelection.index,
                note.textSelection.length
            )
        }
    }
}
