/*
 * Loads a reading day and its reading type on the IO dispatcher, builds AudioMetadata from the
 * day's audio URL, then passes it to startPlayback. If the day is missing, the type is missing or
 * there is no audio URL, startPlayback receives null and posts the "no audio for day" state.
 */
package app.cache

import android.content.res.Resources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.PlayReadingsCoroutine(
    dayId: String,
    resources: Resources
) {
    val audioMetadata = withContext(Dispatchers.IO) {
        val day = profileRepo.readingsApi.dataContent.getReadingDayById(dayId)
            ?: return@withContext null
        // A day with no reading type yields null, like an unknown day.
        val readingType = profileRepo.readingsApi.dataContent.getReadingDayType(day.readingId)
            ?: return@withContext null

        // The subtitle reads as "<translated type title> | <date>", and a null audioUrl makes the
        // whole block null.
        day.audioUrl
            ?.let {
                AudioMetadata(
                    dayId = day.id,
                    title = day.title,
                    subTitle = "${i18n.translate(resources.getString(readingType.type.titleI18nKeyResId))} | ${day.date}",
                    url = it
                )
            }
    }
    // This runs after withContext returns, so playback starts back on the caller's dispatcher
    // rather than on IO.
    startPlayback(audioMetadata, dayId)
}
