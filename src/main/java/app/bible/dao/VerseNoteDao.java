package app.bible.dao;

import java.util.List;

import app.bible.entity.BibleHighlight;

/**
 * Contract only. Matching, ordering and conflict handling are left to the implementing class.
 */
public interface VerseNoteDao {
  Object getAll(m.o.d_2<? super List<BibleHighlight>> c);

  Object getForChapter(String bookId, int chapterId, m.o.d_2<? super List<BibleHighlight>> c);

  Object getById(long id, m.o.d_2<? super BibleHighlight> c);

  Object getByVerseId(String verseId, m.o.d_2<? super BibleHighlight> c);

  Object insertList(List<BibleHighlight> notes, m.o.d_2<? super m.l_2> c);

  Object updateList(List<BibleHighlight> notes, m.o.d_2<? super m.l_2> c);

  Object delete(long id, m.o.d_2<? super m.l_2> c);

  /**
   * Removes by a list of string ids in one call, whereas delete takes a single numeric id.
   */
  Object deleteList(List<String> ids, m.o.d_2<? super m.l_2> c);

  Object deleteAll(m.o.d_2<? super m.l_2> c);
}
