/*
 * Declares one GET that returns the plan list wrapped in a Retrofit Response.
 */
package app.plans.api

import galtetra.response.PelteRioResponse

import retrofit2.Response
import retrofit2.http.GET

interface PelteRioApi {
    @GET("ssplus/bible/bible_plans.json")
    suspend fun getPlanList(): Response<List<PelteRioResponse>>
}
