/*
 * Converts a server plan content response into the app's PlanContent model, attaching the plan and
 * day ids that the caller supplies.
 */
package app.bible.plan.model

import galtetra.response.PlanContentResponse
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

data class PlanContent(
	val id: String,
	val planId: String,
	val dayId: String,
	val type: Int,
	val text: String?,
	val bibleLink: BibleLink?
) {
	companion object {
		/**
		 * Copies id, type and text from the response unchanged and converts the Bible link through
		 * BibleLink's own factory.
		 */
		fun fromPlanContentResponse(contentResponse: PlanContentResponse, planId: String, dayId: String): PlanContent {
			return PlanContent(
				contentResponse.id,
				planId,
				dayId,
				contentResponse.type,
				contentResponse.text,
				BibleLink.fromBibleLinkResponse(contentResponse.bibleLink)
			)
		}
	}
}
