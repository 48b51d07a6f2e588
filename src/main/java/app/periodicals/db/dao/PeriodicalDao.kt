package app.periodicals.db.dao

import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical

/**
 * Periodicals (periodical_table): the magazine and newspaper lists and a periodical's title.
 */
interface PeriodicalDao {
    /** A periodical with an id already stored replaces the stored row. */
    suspend fun insertList(periodicals: List<Periodical>)

    /** Periodicals of one type, in the order they were stored. */
    suspend fun getByType(type: Periodical.Type): List<Periodical>

    suspend fun getById(id: String): Periodical?
}
