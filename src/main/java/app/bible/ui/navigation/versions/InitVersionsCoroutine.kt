/*
 * Loads the language list, then looks up the given version's language and posts it as selected,
 * along with that language's versions and the current version id.
 */
package app.bible.ui.navigation.versions

class InitVersionsCoroutine(private val viewModel: BibleNavVersionsViewModel, private val versionId: String) {
    suspend fun run() {
        viewModel.languagesSource.postValue(viewModel.repository.getLangDataList())
        val lang = viewModel.repository.getVersion(versionId)!!.language.langCode
        viewModel.selectedLanguageSource.postValue(lang)
        viewModel.versionsSource.postValue(viewModel.repository.getVersionDataList(lang))
        viewModel.currentVersionIdSource.postValue(versionId)
    }
}
