package app.readings.days

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import kotlinx.coroutines.withContext
import n.a.k0

/**
 * Coming from the item list always reloads; a first visit is recorded before loading, so only
 * later visits skip to today.
 */
internal suspend fun ReadingsViewModel.initReadings(from: NavigatedFrom, type: ReadingType) {
        when {
            from == NavigatedFrom.COMPONENT_ITEM_LIST -> loadReadings(type)
            readingsRepo.isFirstVisit() -> {
                readingsRepo.rememberFirstVisit()
                loadReadings(type)
            }
            else -> {
                val todayReadingsWithProgress =
                    withContext(k0.c) { readingsRepo.getTodayWithProgress(type) }
                // Without today's readings, fall back to loading the list instead of marking
                // anything completed.
                if (todayReadingsWithProgress != null) {

                    withContext(k0.c) {
                        profileRepo.readingsApi.progress.setCompleted(
                            todayReadingsWithProgress.dayData.id,
                            true
                        )
                    }

                    // Sent only after today's day is marked completed.
                    mutableMessage.j(todayReadingsWithProgress.dayData.id)
                } else {
                    loadReadings(type)
                }
            }
        }
    }
