/*
 * Makes versionId the current version and keeps the link that fits it. If no link can be found, it
 * logs the failure and falls back to the default New Testament link.
 */
package app.bible.ui.navigation.versions

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import timber.log.Timber

class StoreVersionIdCoroutine(private val viewModel: BibleNavVersionsViewModel, private val versionId: String) {
    suspend fun run() {
        val link = viewModel.repository.getProperLinkForNewVersion(versionId)

        if (link != null) {
            if (viewModel.repository.currentLink != link) {
                viewModel.repository.setCurrentLink(link, false)
            }

            viewModel.repository.setCurrentVersionId(versionId)
        }
        else {
            val e = RuntimeException("Unable to resolve any default link for the $versionId version")
            Timber.e(e)

            // In the fallback, the current version becomes the one resolved for the default link,
            // not versionId.
            val v = viewModel.repository.getResolvedVersionId(BibleLink.defaultNewTestament)
            viewModel.repository.setCurrentVersionId(v)
            viewModel.repository.setCurrentLink(BibleLink.defaultNewTestament)
        }
    }
}
