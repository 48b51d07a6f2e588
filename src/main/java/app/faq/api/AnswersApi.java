package app.faq.api;

import app.faq.repo.model.AnswerListResponse;

import m.o.Continuation;

import r.f0.GET;
import r.f0.Header;

public interface AnswersApi {
    /**
     * Both headers are passed as given on each call. Retrofit leaves out a header whose value is
     * null.
     */
    @GET("answers")
    Object getAnswerList(
            @Header("Accept-Language") String language,
            @Header("Authorization") String authorization,
            Continuation<? super AnswerListResponse> continuation
    );
}
