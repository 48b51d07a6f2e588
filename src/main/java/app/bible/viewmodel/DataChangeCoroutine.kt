/*
 * Reloads the current link's data by delegating to reloadCurrentLinkData.
 */
package app.bible.viewmodel

suspend fun BibleViewModel.dataChangeCoroutine() {
    reloadCurrentLinkData()
}
