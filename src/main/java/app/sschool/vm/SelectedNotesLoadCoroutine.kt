package app.sschool.vm

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection

internal suspend fun AddNoteViewModel.loadSelectedNotes(selection: TextSelection) {
        // Reads every note stored under this selection's id.
        selectedNotes.j(repo.getSelectedTextNotes(selection.selectionId))
    }
