/*
 * Mutable pairing of a version id with a BibleLink, which defaults to
 * BibleLink.defaultOldTestament.
 */
package app.bible

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

data class VersionState(
    var versionId: String,
    var link: BibleLink = BibleLink.defaultOldTestament
)
