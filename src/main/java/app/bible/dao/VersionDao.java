package app.bible.dao;

import app.bible.entity.BibleVersion;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Every method returns Object and takes the continuation last. The declared result type is that
 * continuation's type argument, such as Integer for getTotalCount.
 */
public interface VersionDao {

    Object getTotalCount(Continuation<? super Integer> continuation);

    Object insert(BibleVersion version, Continuation<? super Unit> continuation);

    Object insertList(List<BibleVersion> versions, Continuation<? super Unit> continuation);

    Object delete(BibleVersion version, Continuation<? super Unit> continuation);

    Object deleteList(List<BibleVersion> versions, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object updateList(List<BibleVersion> versions, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<BibleVersion>> continuation);

    Object getVersionListByLangCode(String  langCode, Continuation<? super List<BibleVersion>> continuation);

    Object get(String  id, Continuation<? super BibleVersion> continuation);

    Object getLangList(Continuation<? super List<LangData>> continuation);
}
