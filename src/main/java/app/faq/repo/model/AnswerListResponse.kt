package app.faq.repo.model

import com.google.gson.annotations.SerializedName

/**
 * Body of GET answers (AnswersApi.getAnswerList).
 */
data class AnswerListResponse(
    @SerializedName("answers") val answers: List<AnswerResponse>,
) {
    /**
     * One question with its answer text; expanded is screen state only (FaqFragment toggles it).
     */
    data class AnswerResponse(
        @SerializedName("question") val question: String,
        @SerializedName("text") val text: String,
        var expanded: Boolean = false,
    )
}
