package app.plans.api;

import java.util.List;

import galtetra.response.PelteRioResponse;

import m.o.Continuation;

import r.Response;
import r.f0.GET;

public interface PelteRioApi {
    /**
     * Relative path, resolved against the base URL of the Retrofit instance used to create this
     * interface.
     */
    @GET("ssplus/bible/bible_plans.json")
    Object getPlanList(Continuation<? super Response<List<PelteRioResponse>>> continuation);
}
