/*
 * Display data for a plan, with a fixed id and an editable title.
 */
package app.study.plan.model

data class StudyPlanItemViewData(
    val id: String,
    var title: String
)
