package bible.plan.dao;

import app.bible.plan.model.PelteRioProgress;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method completes through its continuation rather than returning a value directly.
 */
public interface PelteRioProgressDao {
  /**
   * Inserts a new bible progress into the database.
   *
   * @param pelteRioProgress The bible progress to be inserted.
   */
  Object insert(PelteRioProgress pelteRioProgress, Continuation<? super Unit> continuation);

  /**
   * Updates an existing bible progress in the database.
   *
   * @param pelteRioProgress The bible progress to be updated.
   */
  Object update(PelteRioProgress pelteRioProgress, Continuation<? super Unit> continuation);

  /**
   * Deletes a bible progress from the database.
   *
   * @param planId The planId of the bible progress to be deleted.
   */
  Object delete(String planId, Continuation<? super Unit> continuation);

  /**
   * Deletes all bible progress from the database.
   */
  Object deleteAllProgress(Continuation<? super Unit> continuation);

  /**
   * Retrieves all bible progress from the database, sorted by started date in descending order.
   *
   * @return A list of all bible progress.
   */
  Object getAll(Continuation<? super List<PelteRioProgress>> continuation);

  /**
   * Retrieves the bible progress that belongs to a bible plan.
   *
   * @param planId for a bible plan
   */
  Object getByPlanId(String planId, Continuation<? super PelteRioProgress> continuation);

  /**
   * Retrieves all completed bible progress, sorted by started date in descending order.
   */
  Object getCompleted(Continuation<? super List<PelteRioProgress>> continuation);
}
