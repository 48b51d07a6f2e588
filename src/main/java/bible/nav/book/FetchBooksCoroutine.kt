/*
 * Posts the current version's book list and the selected book code into the view model's LiveData.
 */
package bible.nav.book

import app.bible.selection.BibleSelectionDialog

internal suspend fun BookNavViewModel.fetchBooksCoroutine() {
    mutableBooks.postValue(repo.getBookListForCurrentVersion())
    mutableSelectedBook.postValue(BibleSelectionDialog.selectedLink.bookCode)
}
