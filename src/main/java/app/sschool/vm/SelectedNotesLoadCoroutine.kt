/*
 * Posts the notes stored under the selection's id to items.
 */
package app.sschool.vm

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection

internal suspend fun DayViewModel.loadSelectedNotes(selection: TextSelection) {
        items.postValue(repo.getSelectedTextNotes(selection.selectionId))
    }
