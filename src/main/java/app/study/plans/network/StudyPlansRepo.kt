/*
 * Loads study plans from the Retrofit-created API and returns the parsed response body, or throws.
 */
package app.study.plans.network

import app.study.repo.api.response.StudyPlansResponse
import retrofit2.Retrofit

class StudyPlansRepo(private val retrofit: Retrofit) {
    private val studyApi = retrofit.create(StudyPlansApi::class.java)

    suspend fun fetchStudyPlans(): StudyPlansResponse {
        val response = studyApi.getPlans()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body
            }
        }
        // Reached on a failed response and on a successful one with no body. In the second case
        // errorBody() is null, so the message becomes "null".
        throw IllegalStateException(response.errorBody().toString())
    }
}
