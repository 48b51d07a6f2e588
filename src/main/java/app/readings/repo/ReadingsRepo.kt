/*
 * Keeps a local Room store of readings and their reading days in step with a remote API. It also
 * offers lookups and deletes over that store, plus a first-visit flag held in encrypted
 * preferences. Remote data comes from the API client through getRemoteReadingList or
 * getRemoteReadingDayList, is mapped to entities and is written through the DAOs. The companion's
 * onFirstLaunch fills an empty store with all readings and the current year's days. onEveryLaunch
 * reconciles the store against the remote list, removing vanished readings with their dependents
 * and refetching days for new, newer or incomplete readings.
 */
package app.readings.repo

import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import app.readings.api.ReadingsApiClient
import readings.list.dto.ReadingDayListResponse
import readings.list.dto.ReadingListResponse
import app.registration.result.ApiResult
import app.registration.result.safeApiCall
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.Calendar

class ReadingsRepo(
    private val db: ReadingsRoomDb,
    private val client: ReadingsApiClient,
    private val prefs: CryptoPrefs,
) {
    companion object {

        const val IS_FIRST_VISIT_KEY = "IS_FIRST_VISIT"
        /**
         * Page size for day fetches; fetchAllReadingDayList asks for two pages of this size, so at
         * most 400 days per reading are requested.
         */
        private const val MAX_FETCH_LIMIT = 200

        suspend fun onEveryLaunch(readingsRepo: ReadingsRepo) {

            // Only an ApiResult.Success proceeds; any other result skips the whole sync and leaves
            // local data as it is.
            val remoteReadingsResult = safeApiCall { readingsRepo.getRemoteReadingList() }
            // Set for each remote reading below: true for a new reading, otherwise recomputed from
            // the change and completeness checks.
            var shouldRefetchReadingDays = false

            if (remoteReadingsResult is ApiResult.Success) {

                val remoteReadingsResponse = remoteReadingsResult.value
                val localReadings = readingsRepo.getLocalReadingList()

                // First pass drops local readings missing from the remote list, deleting bookmarks
                // and completions of each day, then the days, then the reading itself.
                for (localReading in localReadings) {
                    val remoteVersion = remoteReadingsResponse.dailyReadings.find { it.id == localReading.id }
                    if (remoteVersion == null) {
                        val localReadingDays = readingsRepo.getReadingDayList(localReading.id)
                        for (localReadingDay in localReadingDays) {
                            readingsRepo.deleteReadingDayDependencies(localReadingDay.id)
                        }
                        readingsRepo.deleteReadingDayByReadingId(localReading.id)
                        readingsRepo.deleteReadingById(localReading.id)
                    }
                }

                // Second pass inserts new readings or re-inserts changed or incomplete ones, then
                // refetches their days.
                for (remoteReading in remoteReadingsResponse.dailyReadings) {
                    val localVersion = readingsRepo.getReading(remoteReading.id)

                    if (localVersion == null) {
                        readingsRepo.insertReadingList(listOf(remoteReading.toReading()))
                        shouldRefetchReadingDays = true
                    }
                    else {
                        val localVersionLastModified = localVersion.lastModified
                        val remoteVersionLastModified = remoteReading.lastModified
                        // Only a strictly newer remote timestamp counts as a change; an equal or
                        // older one keeps the local row.
                        val hasDifferentLastModified = remoteVersionLastModified > localVersionLastModified

                        val year = remoteReading.year
                        val readingDaysNumber = readingsRepo.getReadingDayList(remoteReading.id).size
                        // Compares the stored day count with the length of the reading's year; for
                        // 2024, 366 days, 365 stored rows marks the list as incomplete and
                        // triggers a refetch.
                        val hasIncompleteList = readingDaysNumber < LocalDate.of(year, 1, 1).lengthOfYear()

                        shouldRefetchReadingDays = hasDifferentLastModified || hasIncompleteList
                        if (shouldRefetchReadingDays) {
                            // Replaces the stored reading with the remote copy before its days are
                            // fetched again.
                            readingsRepo.insertReadingList(arrayListOf(remoteReading.toReading()))
                        }
                    }

                    if (shouldRefetchReadingDays) {
                        // fetch the reading days of this reading again
                        readingsRepo.fetchAllReadingDayList(remoteReading.id)
                    }
                }
            }
        }

        suspend fun onFirstLaunch(readingsRepo: ReadingsRepo) {
            val localReadings = readingsRepo.getLocalReadingList()
            // Seeds only when no reading is stored, so a call after a successful seed does
            // nothing.
            if(localReadings.isEmpty()) {
                readingsRepo.fetchReadingList()

                // Only readings whose year equals the device's current calendar year get their
                // days here. Other years keep zero days, which onEveryLaunch later treats as
                // incomplete and refetches.
                val currentYear = Calendar
                    .getInstance()
                    .get(Calendar.YEAR)

                val yearReadings = readingsRepo
                    .getLocalReadingList()
                    .filter { it.year == currentYear }

                for(reading in yearReadings) {
                    readingsRepo.fetchAllReadingDayList(reading.id)
                }

            }
        }

    }

    suspend fun deleteReadingById(readingId: String) {
        db.readingDao().deleteById(readingId)
    }

    suspend fun deleteReadingDayBookmark(readingDayId: String) {
        db.readingDayBookmarkDao().delete(readingDayId)
    }

    suspend fun deleteReadingDayById(readingDayId: String) {
        db.readingDayDao().deleteById(readingDayId)
    }

    suspend fun deleteReadingDayByReadingId(readingId: String) {
        db.readingDayDao().deleteByReadingId(readingId)
    }

    suspend fun deleteReadingDayCompletion(readingDayId: String) {
        db.readingDayCompletedDao().delete(readingDayId)
    }

    /**
     * Each dependent row is looked up first and deleted only if present.
     */
    suspend fun deleteReadingDayDependencies(readingDayId: String) {
        if (isReadingDayBookmarked(readingDayId)) {
            deleteReadingDayBookmark(readingDayId)
        }
        if (isReadingDayCompleted(readingDayId)) {
            deleteReadingDayCompletion(readingDayId)
        }
    }

    /**
     * Requests offset 0 with limit 200, then offset 200 with limit 200, covering entries 1 to 400
     * of the remote list, enough for a 365- or 366-day year.
     */
    suspend fun fetchAllReadingDayList(readingId: String) {
        fetchReadingDayList(readingId, 0, MAX_FETCH_LIMIT)
        fetchReadingDayList(readingId, MAX_FETCH_LIMIT, MAX_FETCH_LIMIT)
    }

    suspend fun fetchReadingDayList(
        readingId: String,
        offset: Int,
        limit: Int,
    ): Unit = withContext(Dispatchers.IO) {
        val readingDayListResponse = getRemoteReadingDayList(readingId, offset, limit)
        val readingDayList = readingDayListResponse
            .days
            .map { it.toReadingDay() }
        db.readingDayDao().insertList(readingDayList)
    }

    /**
     * Fetches the full remote reading list in one call and inserts all mapped readings.
     */
    suspend fun fetchReadingList(): Unit = withContext(Dispatchers.IO) {
        val readingListResponse = getRemoteReadingList()
        val readingList = readingListResponse
            .dailyReadings
            .map { it.toReading() }
        db.readingDao().insertList(readingList)
    }

    suspend fun getLocalReadingList(): List<Reading> = db.readingDao().getAll()

    suspend fun getLocalReadingListByType(type: ReadingType): List<Reading> = db.readingDao().getByType(type)

    suspend fun getReading(readingId: String): Reading? = db.readingDao().get(readingId)

    suspend fun getReadingDayList(
        readingId: String,
        startDate: String,
        endDate: String,
    ): List<ReadingDayWithProgress> = db.readingDayDao().getListWithProgress(
        readingId,
        startDate,
        endDate,
    )

    suspend fun getReadingDayList(readingId: String): List<ReadingDay> = db.readingDayDao().getReadingDayList(readingId)

    suspend fun getReadingDayWithProgress(readingDayId: String): ReadingDayWithProgress? = db.readingDayDao().getWithProgress(readingDayId)

    suspend fun getRemoteReadingDayList(
        readingId: String,
        offset: Int,
        limit: Int,
    ): ReadingDayListResponse = client.getApi().getReadingDayList(
        readingId,
        offset,
        limit,
    )

    suspend fun getRemoteReadingList(): ReadingListResponse = client.getApi().getReadingList()

    suspend fun getTodayWithProgress(type: ReadingType): ReadingDayWithProgress? = db.readingDayDao().getTodayWithProgress(type)

    suspend fun insertReadingDayList(list: List<ReadingDay>) {
        db.readingDayDao().insertList(list)
    }

    suspend fun insertReadingList(list: List<Reading>) {
        db.readingDao().insertList(list)
    }

    /**
     * True when the DAO returns a non-null row for the given id, false otherwise.
     */
    suspend fun isReadingDayAvailable(readingId: String): Boolean {
        db.readingDayDao().getNullable(readingId)?.let { return true }
        return false
    }

    suspend fun isReadingDayBookmarked(readingDayId: String): Boolean {
        db.readingDayBookmarkDao().get(readingDayId)?.let { return true }
        return false
    }

    suspend fun isReadingDayCompleted(readingDayId: String): Boolean {
        db.readingDayCompletedDao().get(readingDayId)?.let { return true }
        return false
    }

    /**
     * Defaults to true while the key has never been written; after rememberFirstVisit stores
     * false, later calls return false.
     */
    fun isFirstVisit(): Boolean = prefs.get(IS_FIRST_VISIT_KEY, true)

    fun rememberFirstVisit() {
        prefs.put(
            IS_FIRST_VISIT_KEY,
            false,
        )
    }
}
