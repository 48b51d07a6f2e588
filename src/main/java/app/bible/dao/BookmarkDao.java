package app.bible.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.bible.entity.BibleVerseBookmark;

/**
 * getByVerseId yields null when no row has that verse id. delete removes every row with it.
 */
public interface BookmarkDao {
  Object delete(String verseId, Continuation<? super Unit> c);

  Object deleteAll(Continuation<? super Unit> c);

  Object getBookmarkedVersesId(Continuation<? super List<String>> c);

  Object getByVerseId(String verseId, Continuation<? super BibleVerseBookmark> c);

  Object insert(BibleVerseBookmark bookmark, Continuation<? super Unit> c);
}
