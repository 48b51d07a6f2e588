package app.study.dao;

import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;

import java.util.List;

import m.l_2;
import m.o.d_2;

/**
 * Writes and a plain list read for study plans. Each call takes a continuation and returns Object.
 */
public interface StudyPlanDao {
  Object insert(StudyPlan studyPlan, d_2<? super l_2> continuation);

  Object insertList(List<StudyPlan> studyPlans, d_2<? super l_2> continuation);

  Object deleteById(String id, d_2<? super l_2> continuation);

  Object getStudyPlanList(d_2<? super List<StudyPlan>> continuation);
}
