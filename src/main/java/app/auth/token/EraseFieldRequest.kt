/*
 * Gson request body carrying one property name under the key "property".
 */
package app.auth.token

import com.google.gson.annotations.SerializedName

data class EraseFieldRequest (
    @SerializedName("property") val property: String
)
