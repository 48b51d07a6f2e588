package app.study.dao

import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan

/**
 * Writes and a plain list read for study plans. Each call is a suspend function.
 */
interface StudyPlanDao {
  suspend fun insert(studyPlan: StudyPlan)

  suspend fun insertList(studyPlans: List<StudyPlan>)

  suspend fun deleteById(id: String)

  suspend fun getStudyPlanList(): List<StudyPlan>
}
