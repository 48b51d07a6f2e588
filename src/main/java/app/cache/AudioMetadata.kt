/*
 * Holds the day id, title, subtitle and audio URL of one playable item, plus a media source
 * attached later; two instances count as equal whenever their dayId matches.
 */
package app.cache

import com.google.android.exoplayer2.source.MediaSource

data class AudioMetadata(
    val dayId: String,
    val title: String,
    val subTitle: String?,
    val url: String,
) {
    var mediaSource: MediaSource? = null

    /**
     * Only dayId is compared, so two values with the same dayId but different URLs or titles are
     * equal, and mediaSource never affects equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AudioMetadata
        if (dayId != other.dayId) return false
        return true
    }

    override fun hashCode(): Int {
        return dayId.hashCode()
    }
}
