/*
 * Asks the repository to recompute verse progress for one study, on the caller's dispatcher.
 */
package app.study

class CalculateStudyVerseProgressJob(val viewModel: StudyViewModel, val studyId: Long) {
    suspend operator fun invoke() {
        viewModel.repository.updateStudyVerseProgress(studyId)
    }
}
