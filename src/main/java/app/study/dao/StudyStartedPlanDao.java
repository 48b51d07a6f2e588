package app.study.dao;

import app.study.plan.model.StudyStartedPlan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend operations on the started-plan table, keyed by plan id.
 */
public interface StudyStartedPlanDao {
    Object insert(StudyStartedPlan studyStartedPlan, Continuation<? super Unit> continuation);

    Object deleteById(String id, Continuation<? super Unit> continuation);
}
