package ralleno.esd.ssplus.components.feed.repo.net.data

import com.google.gson.annotations.SerializedName

/**
 * Body of GET /posts/ (PostsApi.getPosts).
 */
data class ReviewResponse(
    @SerializedName("posts") val posts: List<Post>,
)
