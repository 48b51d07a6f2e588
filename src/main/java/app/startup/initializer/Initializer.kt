/*
 * Holds the Bible storage, loader and repositories used at startup and runs first-launch setup in
 * a fixed order: Bible data first, then readings, school, periodicals, reviews, study plans and
 * finally the profile.
 */
package app.startup.initializer

import app.bible.BibleRepo
import app.bible.BibleVersionPrefs
import app.bible.loader.BibleLoader
import app.feed.repo.ReviewsRepo
import app.periodicals.api.PeriodicalsRepo
import app.profile.repo.ProfileRepo
import app.readings.repo.ReadingsRepo
import app.sschool.repo.SSchoolRepo
import app.study.repo.StudyRepository
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb

class Initializer(
    val bibleDb: BibleRoomDb,
    val loader: BibleLoader,
    val profileRepo: ProfileRepo,
    val bibleVersionState: BibleVersionPrefs,
    val readingsRepo: ReadingsRepo,
    val sSchoolRepo: SSchoolRepo,
    val reviewsRepo: ReviewsRepo,
    val studyRepo: StudyRepository,
    val periodicalsRepo: PeriodicalsRepo,
) {
    /**
     * The steps run one after another. An exception from any step stops the remaining steps and
     * propagates to the caller.
     */
    suspend fun onFirstLaunch() {
        BibleRepo.onFirstLaunch(bibleDb, loader, bibleVersionState)

        ReadingsRepo.onFirstLaunch(readingsRepo)

        SSchoolRepo.onFirstLaunch(sSchoolRepo)

        PeriodicalsRepo.onFirstLaunch(periodicalsRepo)

        reviewsRepo.fetchReviews()

        studyRepo.fetchStudyPlans()

        profileRepo.actualizeProfile()
    }
}
