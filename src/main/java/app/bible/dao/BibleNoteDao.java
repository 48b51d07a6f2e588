package app.bible.dao;

import app.bible.entity.BibleNote;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation and returns Object, which is the shape of a Kotlin suspend
 * function. The result arrives through the continuation.
 */
public interface BibleNoteDao {

        Object insert(BibleNote bibleNote, Continuation<? super Unit> continuation);

        Object update(BibleNote bibleNote, Continuation<? super Unit> continuation);

        Object getById(long id, Continuation<? super BibleNote> continuation);

        Object getVersesWithNotesIdList(String bookCode,
                                        int chapterNumber, Continuation<? super List<String>> continuation);

        Object getForChapter(String bookCode,
                             int chapterNumber, Continuation<? super List<BibleNote>> continuation);

        Object delete(long id, Continuation<? super Unit> continuation);

        Object deleteAll(Continuation<? super Unit> continuation);
}
