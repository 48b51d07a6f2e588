package bible.plan.dao;

import app.bible.plan.model.PlanContent;

import java.util.List;

/**
 * These calls take no continuation, so they run on whatever thread calls them.
 */
public interface ContentDao {
  /**
   * Inserts the contents of a bible plan into the database.
   *
   * @param planContent The list of plan content to be inserted.
   */
  void insert(List<PlanContent> planContent);

  /**
   * Updates existing contents of a bible plan in the database.
   *
   * @param planContent The planContent to be updated.
   */
  void update(List<PlanContent> planContent);

  /**
   * Retrieves the contents of a bible plan day from the database.
   *
   * @param dayId The id of the day whose contents are retrieved.
   */
  List<PlanContent> getByDayId(String dayId);
}
