package app.feed.repo.dao

import androidx.lifecycle.LiveData
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity

/**
 * Review posts of the feed (table posts), used by ReviewsRepo.
 */
interface ReviewDao {
    suspend fun getAll(): List<ReviewPostEntity>

    suspend fun deleteAll()

    /** A post with an id already stored replaces the stored row. */
    suspend fun insertList(posts: List<ReviewPostEntity>)

    /** Number of posts not yet viewed; follows every write to posts. */
    fun unreadCountLiveData(): LiveData<Int>

    suspend fun getById(id: String): ReviewPostEntity?

    suspend fun update(post: ReviewPostEntity)
}
