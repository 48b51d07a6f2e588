/*
 * Collects the distinct verses of the started plans with the given card ids and posts them as
 * titled view items. Plans load on IO, their verses merge into a set of id/link pairs, and each
 * pair then becomes a title and verse text on IO before the list is posted.
 */
package app.study

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import app.study.plan.model.StudyByCardsItemViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStudyByCardsJob(val viewModel: StudyViewModel, val cardIds: List<String>) {
    suspend operator fun invoke() {
        val cardPlans = withContext(Dispatchers.IO) {
            viewModel.repository.getStartedPlansById(cardIds)
        }

        // Pairs repeated across plans collapse here, but one link under two ids stays twice.
        val setOfVerses = mutableSetOf<Pair<Long, BibleLink>>()

        cardPlans.forEach {
            setOfVerses.addAll(it.studyVerseList.map { verse -> Pair(verse.id, verse.link) })
        }
        val listOfVerses = withContext(Dispatchers.IO) {
            val list = ArrayList<StudyByCardsItemViewData>()
            setOfVerses.forEach {
                // Book title in the current version, then a space, a newline and chapter:verse, so
                // chapter 3, verse 16 ends in "3:16".
                val title = String.format(
                    "%s \n%d:%d",
                    viewModel.bibleRepository.getBookTitle(
                        viewModel.bibleRepository.getCurrentVersionId(),
                        it.second.bookCode
                    ),
                    it.second.chapter,
                    it.second.verse
                )
                // The text half of the pair is null when getVerse returns no verse.
                list.add(
                    StudyByCardsItemViewData(
                        it.first,
                        Pair(
                            title,
                            viewModel.bibleRepository.getVerse(bibleLink = it.second)?.text
                        )
                    )
                )
            }
            list
        }
        viewModel.mutableStudyVerseLists.postValue(listOfVerses)
    }

}
