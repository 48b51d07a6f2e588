package bible.plan.dao

import app.bible.plan.model.PelteRioProgress

/**
 * Every method is a suspend function (it completes through its continuation rather than returning
 * a value directly).
 */
interface PelteRioProgressDao {
  /**
   * Inserts a new bible progress into the database.
   *
   * @param pelteRioProgress The bible progress to be inserted.
   */
  suspend fun insert(pelteRioProgress: PelteRioProgress)

  /**
   * Updates an existing bible progress in the database.
   *
   * @param pelteRioProgress The bible progress to be updated.
   */
  suspend fun update(pelteRioProgress: PelteRioProgress)

  /**
   * Deletes a bible progress from the database.
   *
   * @param planId The planId of the bible progress to be deleted.
   */
  suspend fun delete(planId: String)

  /**
   * Deletes all bible progress from the database.
   */
  suspend fun deleteAllProgress()

  /**
   * Retrieves all bible progress from the database, sorted by started date in descending order.
   *
   * @return A list of all bible progress.
   */
  suspend fun getAll(): List<PelteRioProgress>

  /**
   * Retrieves the bible progress that belongs to a bible plan.
   *
   * @param planId for a bible plan
   */
  suspend fun getByPlanId(planId: String): PelteRioProgress?

  /**
   * Retrieves all completed bible progress, sorted by started date in descending order.
   */
  suspend fun getCompleted(): List<PelteRioProgress>
}
