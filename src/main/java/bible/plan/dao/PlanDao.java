package bible.plan.dao;

import app.bible.plan.model.PelteRio;

import java.util.List;

/**
 * These calls take no continuation, so they run on whatever thread calls them.
 */
public interface PlanDao {
  /**
   * Inserts bible plans into the database.
   *
   * @param plans The plans to be inserted.
   */
  void insert(List<PelteRio> plans);

  /**
   * Updates existing bible plans in the database.
   *
   * @param plans The plans to be updated.
   */
  void update(List<PelteRio> plans);

  /**
   * Deletes bible plans, and through the foreign keys their days, contents and labels.
   *
   * @param planIds The ids of the plans to be deleted.
   */
  void delete(List<String> planIds);

  /**
   * Retrieves one bible plan, or null when no plan has this id.
   *
   * @param planId The id of the plan.
   */
  PelteRio get(String planId);

  /**
   * Retrieves all bible plans.
   */
  List<PelteRio> getAll();

  /**
   * Counts the stored bible plans.
   */
  int numberOfItems();
}
