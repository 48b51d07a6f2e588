/*
 * Keeps locally stored review posts in step with the server. fetchReviews downloads posts, carries
 * each stored post's viewed flag onto its new copy, then replaces the whole stored set. Reads go
 * through the DAO, and getAll returns them newest first.
 */
package app.feed.repo

import androidx.lifecycle.LiveData
import app.feed.repo.dao.ReviewDao
import app.profile.repo.LoginRepo
import app.registration.result.ApiResult
import app.registration.result.safeApiCall
import app.remote.posts.ReviewsApiService
import com.google.gson.Gson
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity

class ReviewsRepo(
    private val gson: Gson,
    private val reviewsDao: ReviewDao,
    private val reviewsApiService: ReviewsApiService,
    private val loginRepo: LoginRepo,
) {

    val avatarUrl: String? get() = loginRepo.avatarUrl

    suspend fun fetchReviews() {
        val apiResult = safeApiCall { reviewsApiService.fetchReviewPosts("ru") }

        // Any non-Success result skips the refresh and leaves the stored posts as they were.
        if (apiResult is ApiResult.Success) {
            val networkItems = apiResult.value.mapTo(mutableListOf()) {
                ReviewPostEntity.wrap(it, gson)
            }

            val oldItems = reviewsDao.getAll()

            // Keep the viewed flag of posts that are already stored
            for (oldItem in oldItems) {
                // Matches by id; stored posts absent from the response find no match and are
                // dropped by the delete below.
                networkItems.firstOrNull { it.id == oldItem.id }?.apply {
                    viewed = oldItem.viewed
                }
            }

            // Delete then insert leaves the table holding exactly the downloaded posts.
            reviewsDao.deleteAll()
            reviewsDao.insertList(networkItems)
        }
    }

    suspend fun getAll(): List<ReviewPostEntity> {
        return reviewsDao.getAll()
            .sortedWith(ReviewPostDateComparator())
    }

    fun getUnreadCountLiveData(): LiveData<Int> {
        return reviewsDao.unreadCountLiveData()
    }

    suspend fun getById(appId: String): ReviewPostEntity? {
        return reviewsDao.getById(appId)
    }

    suspend fun update(targetPost: ReviewPostEntity) {
        reviewsDao.update(targetPost)
    }

}
