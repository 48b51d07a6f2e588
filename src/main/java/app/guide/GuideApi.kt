package app.guide

import app.guide.data.GuideList
import app.guide.data.GuideTree
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Each call is a suspend function, so it is invoked as a suspending call and needs a coroutine;
 * both endpoints send language and authorization headers (Retrofit leaves out a null header).
 */
interface GuideApi {
  @GET("/guides/")
  suspend fun getGuidesInfo(
      @Header("Accept-Language") acceptLanguage: String,
      @Header("Authorization") authorization: String?
  ): Response<GuideList>

  @GET("/guides/{guideId}/tree")
  suspend fun getGuideContent(
      @Path("guideId") guideId: String,
      @Header("Accept-Language") acceptLanguage: String,
      @Header("Authorization") authorization: String?
  ): Response<GuideTree>
}
