/*
 * Suspend writes for started study plans: insert one, delete by id.
 */
package app.study.dao

import app.study.plan.model.StudyStartedPlan

interface StudyStartedPlanDao {
    suspend fun insert(studyStartedPlan: StudyStartedPlan)

    suspend fun deleteById(id: String)
}
