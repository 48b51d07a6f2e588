/*
 * Follows the same flow as adding a note: empty text posts a null event, and otherwise the note is
 * updated and its selection's notes are reposted.
 */
package app.sschool.vm

import app.annotation.Note

internal suspend fun DayViewModel.updateNote(note: Note) {
        if (note.noteText.isNullOrEmpty()) events.postValue(null) else {
            repo.updateNote(note)

            items.postValue(repo.getSelectedTextNotes(note.textSelection.selectionId))
        }
        loading.postValue(false)
        profileRepo.updateProfileLearning()
    }
