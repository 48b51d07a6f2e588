package app.sschool.dao;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Day bookmarks; insert and delete block the calling thread, the other methods are suspend-style
 * and deliver their result through cont.
 */
public interface DayBookmarkDao {

    void insert(SSDayBookmark dayBookmark);

    Object get(String dayId, Continuation<? super SSDayBookmark> cont);

    void delete(String dayId);

    Object deleteAll(Continuation<? super Unit> cont);

    Object getAllBookmarks(Continuation<? super List<String>> cont);

    Object areBookmarked(List<String> ids, Continuation<? super List<String>> cont);
}
