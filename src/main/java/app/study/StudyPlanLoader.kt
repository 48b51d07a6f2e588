/*
 * Loads one study plan by id and publishes it to the view model's selected plan. Then it resolves
 * each of the plan's verse links into text and a book title and publishes that list. The plan is
 * published before the verse lookups run.
 */
package app.study

import app.study.plan.model.StudyVerseDetailed

/**
 * Handles loading study plan details
 */
class StudyPlanLoader(
    private val viewModel: StudyViewModel,
    private val planId: String
) {
    /**
     * Load a specific study plan and its verses with details
     */
    suspend fun load() {
        val plan = viewModel.repository.getStudyPlanById(planId)
        viewModel.mutableSelectedPlan.value = plan
        
        val detailedVerses = plan.studyVerseList.mapNotNull { studyVerse ->
            val verse = viewModel.bibleRepository.getVerse(bibleLink = studyVerse.link)
            val book = viewModel.bibleRepository.getBookTitle(
                viewModel.bibleRepository.currentVersionId, 
                studyVerse.link.bookCode
            )
            // When no verse is found, content is null and the entry is still kept.
            StudyVerseDetailed(
                bookName = book,
                chapter = studyVerse.link.chapter,
                verse = studyVerse.link.verse,
                content = verse?.text
            )
        }
        
        viewModel.mutableMyVerses.value = detailedVerses
    }
}
