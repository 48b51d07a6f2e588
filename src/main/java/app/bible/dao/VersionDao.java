package app.bible.dao;

import app.bible.entity.BibleVersion;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import m.l_2;
import m.o.d_2;

import java.util.List;

/**
 * Every method returns Object and takes the continuation last. The declared result type is that
 * continuation's type argument, such as Integer for getTotalCount.
 */
public interface VersionDao {

    Object getTotalCount(d_2<? super Integer> continuation);

    Object insert(BibleVersion version, d_2<? super l_2> continuation);

    Object insertList(List<BibleVersion> versions, d_2<? super l_2> continuation);

    Object delete(BibleVersion version, d_2<? super l_2> continuation);

    Object deleteList(List<BibleVersion> versions, d_2<? super l_2> continuation);

    Object deleteAll(d_2<? super l_2> continuation);

    Object updateList(List<BibleVersion> versions, d_2<? super l_2> continuation);

    Object getAll(d_2<? super List<BibleVersion>> continuation);

    Object getVersionListByLangCode(String  langCode, d_2<? super List<BibleVersion>> continuation);

    Object get(String  id, d_2<? super BibleVersion> continuation);

    Object getLangList(d_2<? super List<LangData>> continuation);
}
