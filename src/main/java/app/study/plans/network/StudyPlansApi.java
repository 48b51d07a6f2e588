package app.study.plans.network;

import app.study.repo.api.response.StudyPlansResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

/**
 * Retrofit API for fetching the study plans from the backend.
 */
public interface StudyPlansApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @GET("/esd-bag/learning-verses/plans.json")
    Object getPlans(Continuation<? super Response<StudyPlansResponse>> continuation);
}
