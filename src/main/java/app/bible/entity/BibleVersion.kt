package app.bible.entity

import app.bible.loader.model.BibleVersionResponse
import ralleno.esd.ssplus.components.bible.repo.entities.LangData

data class BibleVersion(
    val id: String,
    val title: String,
    val copyright: String?,
    val language: LangData
) {
    companion object {
        /**
         * Fixed version id kept as a constant string.
         */
        const val DEFAULT_VERSION_ID = "SYNO"

        fun fromBibleVersionResponse(version: BibleVersionResponse): BibleVersion {
            return BibleVersion(version.id, version.title, version.copyright, version.language)
        }
    }
}
