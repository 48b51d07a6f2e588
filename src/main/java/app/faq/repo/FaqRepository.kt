package app.faq.repo

import app.faq.api.AnswersClient
import app.faq.repo.model.AnswerListResponse

/**
 * The questions and answers of the FAQ screen, from the server.
 */
class FaqRepository(private val client: AnswersClient) {

    /** A null authorization sends no Authorization header. */
    suspend fun getAnswerList(language: String, authorization: String?): AnswerListResponse =
        client.api.getAnswerList(language, authorization)
}
