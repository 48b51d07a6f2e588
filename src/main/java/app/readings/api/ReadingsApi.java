package app.readings.api;

import readings.list.dto.ReadingDayListResponse;
import readings.list.dto.ReadingListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReadingsApi {

	@GET("daily-readings")
	Object getReadingList(Continuation<? super ReadingListResponse> continuation);

	/**
	 * view=text and sort=date.asc are fixed in the path. Retrofit appends offset and limit for
	 * paging.
	 */
	@GET("daily-readings/{id}/days?view=text&sort=date.asc")
	Object getReadingDayList(
		@Path("id") String readingId,
		@Query("offset") int offset, @Query("limit") int limit,
		Continuation<? super ReadingDayListResponse> continuation);

}
