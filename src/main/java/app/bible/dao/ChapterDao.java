package app.bible.dao;

import ralleno.esd.ssplus.components.bible.repo.entities.Chapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Chapters are addressed by version id, book code and chapter number. Writes take whole lists, as
 * in the book DAO.
 */
public interface ChapterDao {

    Object getList(String versionId, String bookCode, Continuation<? super List<Chapter>> cont);

    Object get(String versionId, String bookCode, int chapter, Continuation<? super Chapter> cont);

    Object getChaptersNum(String versionId, String bookCode, Continuation<? super Integer> cont);

    Object getAnyChapter(String versionId, Continuation<? super Chapter> cont);

    Object insert(List<Chapter> chapters, Continuation<? super Unit> cont);

    Object update(List<Chapter> chapters, Continuation<? super Unit> cont);

    Object delete(List<Chapter> chapters, Continuation<? super Unit> cont);
}
