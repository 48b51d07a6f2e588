/*
 * Orders review posts by publication date, newest first.
 */
package app.feed.repo

import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity

class ReviewPostDateComparator : Comparator<ReviewPostEntity> {

    override fun compare(left: ReviewPostEntity, right: ReviewPostEntity): Int {
        // Arguments are swapped to reverse the order; compareValues ranks null below non-null, so
        // posts without a date sort last.
        return compareValues(right.publicationDate, left.publicationDate)
    }
}
