/*
 * Loads a school day on the IO dispatcher, builds AudioMetadata with a subtitle of the translated
 * school title and the date, then passes it to startPlayback. A day without an audio URL passes
 * null.
 */
package app.cache

import android.content.res.Resources
import ralleno.esd.bag.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerViewModel.PlaySSchoolCoroutine(
    dayId: String,
    resources: Resources
) {
    val audioMetadata = withContext(Dispatchers.IO) {
        // The result is used without a null check, unlike the readings lookup.
        val day = profileRepo.sSchoolApi.dataContent.getDayById(dayId)

        day.audioUrl
            ?.let {
                AudioMetadata(
                    dayId = day.id,
                    title = day.title,
                    subTitle = "${i18n.translate(resources.getString(R.string.ss_title))} | ${day.date}",
                    url = it
                )
            }
    }
    startPlayback(audioMetadata, dayId)
}
