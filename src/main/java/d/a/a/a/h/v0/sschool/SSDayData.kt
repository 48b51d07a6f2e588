/*
 * Pairs an SSchoolDay with the isSimplified and isWeekWithComments flags.
 */
package d.a.a.a.h.v0.sschool

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay

data class SSDayData(
    val day: SSchoolDay,
    val isSimplified: Boolean,
    val isWeekWithComments: Boolean
)
