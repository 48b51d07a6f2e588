package app.i18n2.plurals

/**
 * CLDR plural rules for whole numbers, built from a rule string such as
 * "one: i = 1 and v = 0; few: n % 10 = 2..4 and n % 100 != 12..14 @integer 2~4". The older ICU
 * forms (is, is not, in, not in, within, mod) are read too. For a whole number, n and i are its
 * absolute value and the fraction operands (v, w, f, t, e, c) are 0.
 */
class PluralRules private constructor(private val rules: List<Pair<String, String>>) {

    /** The category of the first rule whose condition holds, else "other". */
    fun select(number: Int): String =
        rules.firstOrNull { (_, condition) -> matches(condition, Math.abs(number.toLong())) }?.first ?: OTHER

    private fun matches(condition: String, n: Long): Boolean =
        condition.split(OR).any { and -> and.split(AND).all { relation(it, n) } }

    private fun relation(text: String, n: Long): Boolean {
        val match = RELATION.matchEntire(text.trim())
            ?: throw IllegalArgumentException("Bad plural relation: $text")
        val (operand, mod, op, ranges) = match.destructured
        var value = if (operand == "n" || operand == "i") n else 0L
        if (mod.isNotEmpty()) value %= mod.toLong()
        val inRanges = ranges.split(',').any { range ->
            val bounds = range.trim().split("..")
            value >= bounds[0].trim().toLong() && value <= bounds.last().trim().toLong()
        }
        return if (op == "!=" || op.startsWith("not") || op.startsWith("is ")) !inRanges else inRanges
    }

    companion object {
        const val OTHER = "other"
        private val OR = Regex("\\s+or\\s+")
        private val AND = Regex("\\s+and\\s+")
        private val RELATION =
            Regex("([nivwftce])\\s*(?:(?:mod|%)\\s*(\\d+))?\\s*(!=|=|is\\s+not|is|not\\s+in|in|not\\s+within|within)\\s*([\\d.,\\s]+)")

        fun createRules(description: String): PluralRules =
            PluralRules(description.split(';').filter { it.isNotBlank() }.map { rule ->
                val keyword = rule.substringBefore(':').trim()
                require(keyword.isNotEmpty() && rule.contains(':')) { "Bad plural rule: $rule" }
                keyword to rule.substringAfter(':').substringBefore('@').trim()
            }.filter { (_, condition) -> condition.isNotEmpty() })
    }
}
