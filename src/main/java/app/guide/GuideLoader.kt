package app.guide

import app.guide.data.GuideData
import app.guide.data.GuideTree
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Loads the Sabbath-School guides through GuideApi. It is given only the Retrofit instance, so it
 * has no token to send: the Authorization header is passed as null, which Retrofit leaves out.
 * A call that does not succeed throws (HttpException for a non-2xx reply), for the caller to catch.
 */
class GuideLoader(retrofit: Retrofit) {
    private val api: GuideApi = retrofit.create(GuideApi::class.java)

    suspend fun loadGuidesData(language: String): List<GuideData> {
        return api.getGuidesInfo(language, null).bodyOrThrow().guides
    }

    suspend fun loadGuideContent(language: String, guideId: String): GuideTree {
        return api.getGuideContent(guideId, language, null).bodyOrThrow()
    }

    private fun <T> Response<T>.bodyOrThrow(): T {
        if (!isSuccessful) throw HttpException(this)
        return body() ?: throw HttpException(this)
    }
}
