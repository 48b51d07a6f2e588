package app.guide;

import app.guide.data.GuideList;
import app.guide.data.GuideTree;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Each call takes a Continuation, so it is invoked as a suspending call and needs a coroutine;
 * both endpoints send language and authorization headers.
 */
public interface GuideApi {
  @GET("/guides/")
  Object getGuidesInfo(
      @Header("Accept-Language") String acceptLanguage,
      @Header("Authorization") String authorization,
      Continuation<? super Response<GuideList>> continuation
  );

  @GET("/guides/{guideId}/tree")
  Object getGuideContent(
      @Path("guideId") String guideId,
      @Header("Accept-Language") String acceptLanguage,
      @Header("Authorization") String authorization,
      Continuation<? super Response<GuideTree>> continuation
  );
}
