/*
 * Fetches FAQ answers for the given language; a null authorization sends no Authorization header.
 */
package app.faq.api

import app.faq.repo.model.AnswerListResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface AnswersApi {
    @GET("answers")
    suspend fun getAnswerList(
            @Header("Accept-Language") language: String,
            @Header("Authorization") authorization: String?
    ): AnswerListResponse
}
