package bible.plan.dao;

import app.bible.plan.model.Label;

import java.util.List;

/**
 * These calls take no continuation, so they run on whatever thread calls them.
 */
public interface LabelDao {
  /**
   * Inserts the labels of a bible plan into the database. A label with inner_id 0 gets a new
   * inner_id.
   *
   * @param labels The labels to be inserted.
   */
  void insert(List<Label> labels);

  /**
   * Retrieves the labels of a bible plan.
   *
   * @param planId The id of the plan whose labels are retrieved.
   */
  List<Label> getByPlanId(String planId);
}
