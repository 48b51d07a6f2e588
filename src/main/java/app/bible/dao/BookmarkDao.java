package app.bible.dao;

import java.util.List;

import app.bible.entity.BibleVerseBookmark;

/**
 * getByVerseId yields null when no row has that verse id. delete removes every row with it.
 */
public interface BookmarkDao {
  Object delete(String verseId, m.o.d_2<? super m.l_2> c);

  Object deleteAll(m.o.d_2<? super m.l_2> c);

  Object getBookmarkedVersesId(m.o.d_2<? super List<String>> c);

  Object getByVerseId(String verseId, m.o.d_2<? super BibleVerseBookmark> c);

  Object insert(BibleVerseBookmark bookmark, m.o.d_2<? super m.l_2> c);
}
