package app.bible.plan.model

import galtetra.response.PelteRioResponse

data class PelteRio(
    val id: String,
    val title: String,
    val description: String,
    val duration: Int,
    val timesCompleted: Int,
    val imageUrl: String,
    val lastModified: String
) {
    companion object {
        /**
         * The constructor arguments are positional, so their order must match the declared
         * properties of PelteRio.
         */
        fun fromPelteRioResponse(pelteRioResponse: PelteRioResponse): PelteRio {
            return PelteRio(pelteRioResponse.id, pelteRioResponse.title, pelteRioResponse.description, pelteRioResponse.duration, pelteRioResponse.timesCompleted, pelteRioResponse.imageUrl, pelteRioResponse.lastModified)
        }
    }
}
