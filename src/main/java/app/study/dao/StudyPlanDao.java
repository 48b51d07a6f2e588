package app.study.dao;

import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes and a plain list read for study plans. Each call takes a continuation and returns Object.
 */
public interface StudyPlanDao {
  Object insert(StudyPlan studyPlan, Continuation<? super Unit> continuation);

  Object insertList(List<StudyPlan> studyPlans, Continuation<? super Unit> continuation);

  Object deleteById(String id, Continuation<? super Unit> continuation);

  Object getStudyPlanList(Continuation<? super List<StudyPlan>> continuation);
}
