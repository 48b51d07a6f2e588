package app.bible.ui

import androidx.lifecycle.Observer
import app.bible.entity.ChapterTitleData
import ralleno.esd.ssplus.components.bible.ui.BibleFragment
import java.util.Locale

class BibleTitleObserver(
        private val fragment: BibleFragment
): Observer<ChapterTitleData> {

    override fun onChanged(title: ChapterTitleData) {
        val fragment = fragment
        val tvLink = fragment.bibleView.chapterLinkTv
        val tvVersion = fragment.bibleView.chapterVersionTv
        val tvCopyright = fragment.bibleView.binding.bibleCopyright

        // The book title is uppercased in the default locale and cut to 23 characters plus an
        // ellipsis, then the chapter number is added; a 30-character title in chapter 5 becomes
        // its first 23 characters, "…" and " 5".
        tvLink.text = title.bookTitle.uppercase(Locale.getDefault()).let {
            if (it.length > 23) {
                it.substring(0, 23) + "\u2026"
            } else {
                it
            }
        } + " ${title.chapterNum}"
        fragment.bibleView.chapterLinkCompactTv.text = tvLink.text
        tvVersion.text = title.versionId
        fragment.bibleView.chapterVersionCompactTv.text = tvVersion.text
        tvCopyright.text = title.copyright

    }
}
