package app.bible.dao;

import ralleno.esd.ssplus.components.bible.repo.entities.Book;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Books are keyed by a string id and found within a version by code. Writes take whole lists.
 */
public interface BookDao {

    Object getListByVersionId(String versionId, Continuation<? super List<Book>> cont);

    Object get(String versionId, String code, Continuation<? super Book> cont);

    Object insert(List<Book> books, Continuation<? super Unit> cont);

    Object update(List<Book> books, Continuation<? super Unit> cont);

    Object delete(List<Book> books, Continuation<? super Unit> cont);
}
