/*
 * Immutable feed item record; count and weekDays default to null when an item lacks them.
 */
package app.feed.model

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress

data class FeedContent
 (
    val id: String,
    val typeNameId: Int,
    val title: String,
    val content: String?,
    val count: Int? = null,
    val isCompleted: Boolean,
    val weekDays: List<DayWithProgress>? = null,
)
