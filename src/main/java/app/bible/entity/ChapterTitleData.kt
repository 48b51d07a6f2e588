package app.bible.entity

data class ChapterTitleData(
    val bookTitle: String,
    val chapterNum: Int,
    val versionId: String,
    val copyright: String?
)
