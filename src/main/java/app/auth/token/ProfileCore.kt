/*
 * Gson model of a profile's core fields, built from a Profile plus a separately supplied Avatar.
 */
package app.auth.token

import app.profile.repo.model.Profile
import com.google.gson.annotations.SerializedName

data class ProfileCore(
    @SerializedName("firstName")   var firstName:String?,
    @SerializedName("avatar")      var avatar:Avatar?,
    @SerializedName("birthDate")   var birthDate:String?,
    @SerializedName("gender")      var gender:String?,
    @SerializedName("countryId")   var countryId:String?,
    @SerializedName("city")        var city:String?,
    @SerializedName("church")      var church:String?,
    ){
    companion object {
        fun wrap(profile: Profile, avatar: Avatar?): ProfileCore {
            // Arguments are passed by position, so their order must match the constructor's
            // declared order; avatar may be null.
            return ProfileCore(profile.firstName,avatar,profile.birthDate,profile.gender,
                profile.countryId,profile.city,profile.church)
        }
    }
}
