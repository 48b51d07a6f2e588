package app.bible.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.bible.entity.BibleHighlight;

/**
 * Contract only. Matching, ordering and conflict handling are left to the implementing class.
 */
public interface VerseNoteDao {
  Object getAll(Continuation<? super List<BibleHighlight>> c);

  Object getForChapter(String bookId, int chapterId, Continuation<? super List<BibleHighlight>> c);

  Object getById(long id, Continuation<? super BibleHighlight> c);

  Object getByVerseId(String verseId, Continuation<? super BibleHighlight> c);

  Object insertList(List<BibleHighlight> notes, Continuation<? super Unit> c);

  Object updateList(List<BibleHighlight> notes, Continuation<? super Unit> c);

  Object delete(long id, Continuation<? super Unit> c);

  /**
   * Removes by a list of string ids in one call, whereas delete takes a single numeric id.
   */
  Object deleteList(List<String> ids, Continuation<? super Unit> c);

  Object deleteAll(Continuation<? super Unit> c);
}
