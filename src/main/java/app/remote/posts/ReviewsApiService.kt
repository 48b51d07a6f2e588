package app.remote.posts

import ralleno.esd.ssplus.components.feed.repo.net.data.Post
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * The review posts of the feed, in the language asked for. The posts are public: no
 * Authorization header is sent.
 */
class ReviewsApiService(retrofit: Retrofit) {
    private val postsApi = retrofit.create(PostsApi::class.java)

    /** Throws HttpException on an error status, IllegalStateException on an empty body. */
    suspend fun fetchReviewPosts(lang: String): List<Post> {
        val response = postsApi.getPosts(lang, null)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return checkNotNull(response.body()) { "empty body" }.posts
    }
}
