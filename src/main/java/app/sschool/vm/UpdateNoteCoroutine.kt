package app.sschool.vm

import app.annotation.Note

internal suspend fun AddNoteViewModel.updateNote(note: Note) {
        // Null or empty text skips the update; loading still ends.
        if (note.noteText.isNullOrEmpty()) events.n() else {
            repo.updateNote(note)

            selectedNotes.j(repo.getSelectedTextNotes(note.textSelection.selectionId))
        }
        loading.j(false)
        profileRepo.updateProfileLearning()
    }
