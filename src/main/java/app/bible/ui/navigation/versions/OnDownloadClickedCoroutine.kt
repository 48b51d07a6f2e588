/*
 * Starts a version download and turns the repository's callbacks into changes to the view model's
 * version list. Progress updates edit the current list in place on the main thread. A sequence
 * number drops an update that arrives after a newer one was already applied. Errors and completion
 * instead reload the whole list from the repository. Each callback acts only while the downloading
 * version's language is still the selected one.
 */
package app.bible.ui.navigation.versions

import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong

class OnDownloadClickedCoroutine(private val viewModel: BibleNavVersionsViewModel, private val versionId: String)
{
    private class DownloadCallback(private val viewModel: BibleNavVersionsViewModel, private val versionId: String): BibleRepo.DownloadCallback
    {
        // Numbers each onUpdate call in order of arrival. lastAppliedSeq is read and written only
        // inside the main-thread block, so it needs no atomic.
        private val updateSeq = AtomicLong()
        private var lastAppliedSeq = 0L

        override fun onUpdate(progressData: HashMap<String, Float>)
        {
            val seq = updateSeq.incrementAndGet()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val lang = viewModel.repository.getVersionLang(versionId)
                if (lang.langCode == viewModel.selectedLanguageSource.value) {
                    withContext(Dispatchers.Main) {
                        if (seq < lastAppliedSeq) return@withContext
                        lastAppliedSeq = seq
                        val list = viewModel.versionsSource.value

                        for (data in list!!) {
                            val progress = progressData[data.code]
                            // A row counts as loading only when it has a progress entry that
                            // rounds to a non-zero value and it is not already loaded. For
                            // example, 0.4 rounds to 0 and is not shown, while 37.6 shows as 38.
                            data.isLoading = progress != null && progress.roundToInt() != 0 && !data.isLoaded
                            if (data.isLoading) {
                                data.progress = progress?.roundToInt() ?: 0
                            }
                        }
                        // Sets the same list object again so that observers are told about the
                        // in-place edits.
                        viewModel.versionsSource.value = list
                    }
                }
            }
        }

        override fun onError(errorMsg: String)
        {
            // Posts the reload signal before the language check, so it fires even when another
            // language is selected.
            viewModel.reloadSignalSource.postValue(null)

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val lang = viewModel.repository.getVersionLang(versionId)
                if (lang.langCode == viewModel.selectedLanguageSource.value) {
                    viewModel.versionsSource.postValue(viewModel.repository.getVersionDataList(viewModel.selectedLanguageSource.value!!))
                }
            }
        }

        override fun onLoaded()
        {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val lang = viewModel.repository.getVersionLang(versionId)
                if (lang.langCode == viewModel.selectedLanguageSource.value) {
                    viewModel.versionsSource.postValue(viewModel.repository.getVersionDataList(viewModel.selectedLanguageSource.value!!))
                }
            }
        }
    }

    suspend fun run()
    {
        viewModel.repository.downloadVersion(versionId, DownloadCallback(viewModel, versionId))
    }
}
