package app.cache

import j.g.a.b.i1.p_2

data class AudioMetadata(
    val dayId: String,
    val title: String,
    val subTitle: String?,
    val url: String,
) {
    var mediaSource: p_2? = null

    /**
     * Equality and hash use only dayId, so entries for the same day match even when url, titles or
     * mediaSource differ.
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
