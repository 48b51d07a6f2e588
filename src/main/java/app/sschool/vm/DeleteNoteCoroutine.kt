/*
 * Deletes a note, then updates profile learning once it is gone.
 */
package app.sschool.vm

import app.annotation.Note

internal suspend  fun DayViewModel.deleteNote(note: Note) {
        repo.deleteNote(note)

        profileRepo.updateProfileLearning()
    }
