/*
 * Holds a plan's label, built from a label response and the id of the plan it belongs to.
 */
package app.bible.plan.model

import galtetra.response.LabelResponse

data class Label(
    val inner_id: Long = 0,
    val id: String,
    val title: String,
    val color: String,
    val planId: String
) {
    companion object {

        fun fromLabelResponse(labelResponse: LabelResponse, planId: String): Label {
            // inner_id keeps its default of 0 here.
            return Label(id = labelResponse.id, title = labelResponse.title, color = labelResponse.color, planId = planId)
        }
    }
}
