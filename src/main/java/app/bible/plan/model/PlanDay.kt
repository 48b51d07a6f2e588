/*
 * Builds a PlanDay from a server day response, tagged with the plan id the caller passes in.
 */
package app.bible.plan.model

import galtetra.response.PlanDayResponse

data class PlanDay(
	val id: String,
	val planId: String,
	val title: String,
	val orderInPlan: Int
) {
	companion object {
		/**
		 * Title and orderInPlan are copied as received, without any checking or renumbering.
		 */
		fun fromPlanDayResponse(serverDay: PlanDayResponse, planId: String): PlanDay {
			return PlanDay(
				serverDay.id,
				planId,
				serverDay.title,
				serverDay.orderInPlan
			)
		}
	}
}
