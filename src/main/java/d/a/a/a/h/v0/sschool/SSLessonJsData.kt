/*
 * Holds an activeDayId and its days, each carrying id, content, history and type strings.
 */
package d.a.a.a.h.v0.sschool

data class SSLessonJsData(val activeDayId: String, val days: List<SSDayJsData>) {

    data class SSDayJsData(
        val id: String,
        val content: String,
        val history: String,
        val type: String
    )
}
