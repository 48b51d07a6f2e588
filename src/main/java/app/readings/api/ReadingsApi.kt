/*
 * Lists the daily readings, and pages through one reading's days as text sorted by ascending date.
 */
package app.readings.api

import readings.list.dto.ReadingDayListResponse
import readings.list.dto.ReadingListResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReadingsApi {

	@GET("daily-readings")
	suspend fun getReadingList(): ReadingListResponse

	/**
	 * The fixed view and sort parameters in the path are combined with the offset and limit query
	 * parameters.
	 */
	@GET("daily-readings/{id}/days?view=text&sort=date.asc")
	suspend fun getReadingDayList(
		@Path("id") readingId: String,
		@Query("offset") offset: Int, @Query("limit") limit: Int): ReadingDayListResponse

}
