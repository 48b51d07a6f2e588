/*
 * Declares the progress-record operations: list all, find by plan id, list completed, insert,
 * update, delete by plan, and delete all.
 */
package bible.plan.dao;

import app.bible.plan.model.VersesPlanProgress;

import java.util.List;

public interface VersesPlanProgressDao {

    List<VersesPlanProgress> getAll();

    VersesPlanProgress getByPlanId(String planId);

    List<VersesPlanProgress> getCompleted();

    void insert(VersesPlanProgress plan);

    void update(VersesPlanProgress plan);

    void delete(String planId);

    void deleteAllProgress();
}
