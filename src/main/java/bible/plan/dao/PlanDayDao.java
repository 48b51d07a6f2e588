package bible.plan.dao;

import app.bible.plan.model.PlanDay;

import java.util.List;

/**
 * These calls take no continuation, so they run on whatever thread calls them.
 */
public interface PlanDayDao {
  /**
   * Inserts the days of a bible plan into the database.
   *
   * @param planDays The days to be inserted.
   */
  void insert(List<PlanDay> planDays);

  /**
   * Updates existing days of a bible plan in the database.
   *
   * @param planDays The days to be updated.
   */
  void update(List<PlanDay> planDays);

  /**
   * Retrieves the days of a bible plan, in their order in the plan.
   *
   * @param planId The id of the plan whose days are retrieved.
   */
  List<PlanDay> getByPlanId(String planId);
}
