/*
 * A Room relation result that loads a plan together with the verses whose plan_id matches the
 * plan's id, and with the started-plan row that shares that id.
 */
package app.study.plan.model

import androidx.room.Embedded
import androidx.room.Relation
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan

data class StudyPlanWithVerses (
    @Embedded var studyPlan: StudyPlan,

    @Relation(parentColumn = StudyPlan.COLUMN_ID, entityColumn = StudyVerse.COLUMN_PLAN_ID)
    var studyVerseList: List<StudyVerse>,

    @Relation(parentColumn = StudyPlan.COLUMN_ID, entityColumn = StudyStartedPlan.COLUMN_ID)
    var started: StudyStartedPlan?
)
