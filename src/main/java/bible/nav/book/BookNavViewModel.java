/*
 * Holds the state of the book navigation screen as three LiveData objects: the book list, the
 * selected book code and a data-less navigation event. Each is kept in a writable field and a
 * read-only field that point at the same object, so writes go through the writable field and
 * observers use the read-only one. The constructor starts loading the books, so books has no value
 * until mutableBooks is set and its observers receive nothing before then.
 */
package bible.nav.book;

import androidx.lifecycle.LiveData;

import app.bible.BibleRepo;
import app.i18n.SingleLiveEvent;

import ralleno.esd.ssplus.components.bible.repo.entities.Book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BookNavViewModel extends ViewModel {
    public final BibleRepo repo;
    public final MutableLiveData<List<Book>> mutableBooks;
    public final LiveData<List<Book>> books;
    public final MutableLiveData<String> mutableSelectedBook;
    public final LiveData<String> selectedBook;
    public final SingleLiveEvent<Void> mutableNavEvent;
    public final LiveData<Void> navEvent;

    public BookNavViewModel(BibleRepo bibleRepo) {
        Intrinsics.checkNotNullParameter(bibleRepo, "repo");
        this.repo = bibleRepo;
        MutableLiveData<List<Book>> mutableLiveData = new MutableLiveData<>();
        this.mutableBooks = mutableLiveData;
        this.books = mutableLiveData;
        MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>();
        this.mutableSelectedBook = mutableLiveData2;
        this.selectedBook = mutableLiveData2;
        SingleLiveEvent<Void> singleLiveEvent = new SingleLiveEvent<>();
        this.mutableNavEvent = singleLiveEvent;
        this.navEvent = singleLiveEvent;
        // Runs on the IO dispatcher in viewModelScope, so the work is cancelled when the view
        // model is cleared and stays off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchBooksCoroutineKt.fetchBooksCoroutine(this, continuation));
    }
}
