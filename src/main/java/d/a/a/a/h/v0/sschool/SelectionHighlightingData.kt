/*
 * Flattens a Highlight into its selection id, color rgb string, index and length; @SerializedName
 * makes Gson use the JSON name "id" for selectionId.
 */
package d.a.a.a.h.v0.sschool

import app.annotation.Highlight

import com.google.gson.annotations.SerializedName

data class SelectionHighlightingData(
    @SerializedName("id")
    val selectionId: String,
    val color: String,
    val index: Int,
    val length: Int
) {

    companion object {
        fun fromHighlight(highlight: Highlight): SelectionHighlightingData {
            return SelectionHighlightingData(
                highlight.textSelection.selectionId,
                highlight.color.rgb,
                highlight.textSelection.index,
                highlight.textSelection.length
            )
        }
    }
}
