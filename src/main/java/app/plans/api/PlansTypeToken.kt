package app.plans.api

import galtetra.response.PelteRioResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps List<PelteRioResponse> as the generic type Gson reads at runtime.
 */
class PlansTypeToken : TypeToken<List<PelteRioResponse>>()
