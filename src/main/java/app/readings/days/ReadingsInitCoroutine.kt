/*
 * Picks what to show when readings open. Arriving from the component item list, or on a recorded
 * first visit, loads the readings list. Otherwise today's reading is fetched, marked completed,
 * and its day id is posted to mutableMessage.
 */
package app.readings.days

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun ReadingsViewModel.initReadings(from: NavigatedFrom, type: ReadingType) {
        when {
            from == NavigatedFrom.COMPONENT_ITEM_LIST -> ReadingsViewModel.loadReadings(this, type)
            // This is only reached when not arriving from the item list, and the first visit is
            // recorded before the list loads.
            readingsRepo.isFirstVisit() -> {
                readingsRepo.rememberFirstVisit()
                ReadingsViewModel.loadReadings(this, type)
            }
            else -> {
                // Repository reads run on Dispatchers.IO; a null result means there is no reading
                // for today, so the code falls back to loading the full list.
                val todayReadingsWithProgress =
                    withContext(Dispatchers.IO) { readingsRepo.getTodayWithProgress(type) }
                if (todayReadingsWithProgress != null) {

                    // The day is marked completed before its id is posted, so observers get the id
                    // only after the write has finished.
                    withContext(Dispatchers.IO) {
                        profileRepo.readingsApi.progress.setCompleted(
                            todayReadingsWithProgress.dayData.id,
                            true
                        )
                    }

                    mutableMessage.postValue(todayReadingsWithProgress.dayData.id)
                } else {
                    ReadingsViewModel.loadReadings(this, type)
                }
            }
        }
    }
