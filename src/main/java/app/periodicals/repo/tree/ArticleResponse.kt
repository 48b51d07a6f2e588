/*
 * Holds one article as Gson reads it from a periodical tree response and turns it into an Article
 * entity. Components stay raw JSON objects until toArticle serializes the whole array into one
 * string, and cover is reduced to its url.
 */
package app.periodicals.repo.tree

import app.periodicals.db.entities.Article
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class ArticleResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("cover") val cover: Cover,
    @field:SerializedName("components")
    val components: Array<JsonObject>,
    @field:SerializedName("author") val author: String?
) {

    // Array contents are compared by value; cover is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleResponse) return false

        if (author != other.author) return false
        if (!components.contentEquals(other.components)) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines author (0 when null), component contents, id and title with multiplier 31, the same
     * fields equals checks, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = author?.hashCode() ?: 0
        result = 31 * result + components.contentHashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * The response carries no issue id, so the caller passes the enclosing issue's id.
     */
    fun toArticle(issueId: String): Article {
        val componentsString = Gson().toJson(components)
        return Article(id, issueId, title, author, componentsString, cover.url)
    }
}
