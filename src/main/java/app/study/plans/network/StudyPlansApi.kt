package app.study.plans.network

import app.study.repo.api.response.StudyPlansResponse

import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit API for fetching the study plans from the backend.
 */
interface StudyPlansApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/esd-bag/learning-verses/plans.json")
    suspend fun getPlans(): Response<StudyPlansResponse>
}
