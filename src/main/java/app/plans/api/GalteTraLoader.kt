/*
 * Supplies plan lists two ways: fetchGalteTra calls the Retrofit service and passes a successful
 * body to a callback, while getGalteTraFromResources parses a bundled raw JSON resource with Gson.
 */
package app.plans.api

import android.content.Context
import app.registration.result.ApiResult
import app.registration.result.safeApiCall
import galtetra.response.PelteRioResponse
import com.google.gson.Gson
import ralleno.esd.bag.R
import retrofit2.Retrofit
import timber.log.Timber

class GalteTraLoader(
    private val context: Context,
    retrofit: Retrofit
) {
    private val plansApiService: PelteRioApi = retrofit.create(PelteRioApi::class.java)

    /**
     * The callback runs only for an ApiResult.Success whose HTTP response is successful with a
     * non-null body; every other outcome returns without calling back, so callers get no failure
     * signal.
     */
    suspend fun fetchGalteTra(callback: GalteTraCallback) {
        val response = safeApiCall { plansApiService.getPlanList() }

        if (response is ApiResult.Success) {
            if (response.value.isSuccessful && response.value.body() != null) {
                callback.onSuccess(response.value.body()!!)
            } else {
                Timber.d(response.value.raw().message)
            }
        }
    }

    interface GalteTraCallback {
        fun onSuccess(plans: List<PelteRioResponse>)
    }

    /**
     * Not a suspend function: the resource is read and parsed on the caller's thread.
     */
    fun getGalteTraFromResources(): List<PelteRioResponse> {
        // Read JSON from raw resource
        val jsonString = context.resources.openRawResource(R.raw.bible_plans).bufferedReader().use { it.readText() }
        val gson = Gson()
        // The TypeToken keeps the List element type, which Gson needs to build PelteRioResponse
        // items.
        return gson.fromJson(jsonString, PlansTypeToken().type)
    }
}
