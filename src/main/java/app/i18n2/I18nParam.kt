package app.i18n2

/**
 * One placeholder of a translation: "{name}" in the text is replaced by value.
 */
data class I18nParam(val name: String, val value: String)
