/*
 * Saves a note with text and reposts the notes for its selection, while empty text posts a null
 * event. Loading is then cleared and profile learning updated.
 */
package app.sschool.vm

import app.annotation.Note

internal suspend  fun DayViewModel.addNote(note: Note) {
        if (note.noteText.isNullOrEmpty()) events.postValue(null) else {
            repo.insertNote(note)

           items.postValue(repo.getSelectedTextNotes(note.textSelection.selectionId))
        }
        loading.postValue(false)

        profileRepo.updateProfileLearning()
    }
