/*
 * Stores the bookmark flag the caller already toggled through the API, then refreshes profile
 * learning data.
 */
package app.readings.days

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress

suspend fun CalendarViewModel.listBookmarkDayUpdate(dayWithProgress: DayWithProgress) {
    profileRepo.readingsApi.bookmark.setBookmarked(
        dayWithProgress.id,
        dayWithProgress.bookmarked
    )
    profileRepo.updateProfileLearning()
}
