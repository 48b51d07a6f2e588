package app.periodicals.api

import app.periodicals.api.responses.PeriodicalGeneralResponse
import app.periodicals.repo.tree.PeriodicalTreeResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The periodicals the app lists (magazines and newspapers) and, for one periodical, its whole
 * tree of issues with their articles.
 */
interface PeriodicalsApi {

    @GET("periodicals")
    suspend fun getPeriodicals(): PeriodicalGeneralResponse

    @GET("periodicals/{id}/tree")
    suspend fun getPeriodicalTree(@Path("id") periodicalId: String): PeriodicalTreeResponse
}
