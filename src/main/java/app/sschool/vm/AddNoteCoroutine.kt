package app.sschool.vm

import app.annotation.Note

internal suspend  fun AddNoteViewModel.addNote(note: Note) {
        // Null or empty text is never inserted, yet loading still ends.
        if (note.noteText.isNullOrEmpty()) events.n() else {
            repo.insertNote(note)

           selectedNotes.j(repo.getSelectedTextNotes(note.textSelection.selectionId))
        }
        loading.j(false)

        profileRepo.updateProfileLearning()
    }
