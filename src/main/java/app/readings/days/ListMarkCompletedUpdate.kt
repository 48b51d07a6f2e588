/*
 * Sets the given day's progress to completed through the readings API.
 */
package app.readings.days

suspend fun CalendarViewModel.listMarkCompletedUpdate(dayId: String) {
    profileRepo.readingsApi.progress.setCompleted(dayId, true)
}
