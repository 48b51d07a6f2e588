/*
 * Models a magazine or newspaper entry with a cover URL, and carries the table and column names
 * used when it is stored.
 */
package ralleno.esd.ssplus.components.periodicals.repo.entities

data class Periodical constructor(
    val id: String,
    val title: String,
    val coverUrl: String,
    val type: Periodical.Type
) {
    enum class Type {
        MAGAZINE,
        NEWSPAPER
    }

    class TypeConverter {
        /**
         * valueOf throws for any name that does not exactly match a constant.
         */
        fun toType(typeName: String): Type = Type.valueOf(typeName)

        fun toTypeName(type: Type): String = type.name
    }

    companion object {
        const val TABLE_NAME = "periodical_table"
        const val ID = "id"
        const val TITLE = "title"
        const val COVER_URL = "coverUrl"
        const val TYPE = "type"
    }
}
