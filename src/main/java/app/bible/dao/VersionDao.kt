package app.bible.dao

import app.bible.entity.BibleVersion

import ralleno.esd.ssplus.components.bible.repo.entities.LangData

/**
 * Every method is a suspend function (on the JVM it returns Object and takes the continuation
 * last). getTotalCount yields the row count as an Int.
 */
interface VersionDao {

    suspend fun getTotalCount(): Int

    suspend fun insert(version: BibleVersion)

    suspend fun insertList(versions: List<BibleVersion>)

    suspend fun delete(version: BibleVersion)

    suspend fun deleteList(versions: List<BibleVersion>)

    suspend fun deleteAll()

    suspend fun updateList(versions: List<BibleVersion>)

    suspend fun getAll(): List<BibleVersion>

    suspend fun getVersionListByLangCode(langCode: String): List<BibleVersion>

    suspend fun get(id: String): BibleVersion?

    suspend fun getLangList(): List<LangData>
}
