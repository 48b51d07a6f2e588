/*
 * Posts the version list for versionId to versionsSource, passing versionId where a language code
 * is expected.
 */
package app.bible.ui.navigation.versions

class LanguageClickedCoroutine(private val viewModel: BibleNavVersionsViewModel, private val versionId: String) {
    suspend fun run() {
        viewModel.versionsSource.postValue(viewModel.repository.getVersionDataList(versionId))
    }
}
