package app.i18n.click

/** The name StudyByCardsAdapter imports for the throttled click listener of app.i18n.ui. */
typealias DebouncedClickListener = app.i18n.ui.DebouncedClickListener
