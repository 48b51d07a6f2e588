/*
 * Refreshes the same sources as first launch on each start, but runs school before readings.
 */
package app.startup.initializer

import app.bible.BibleRepo
import app.periodicals.api.PeriodicalsRepo
import app.readings.repo.ReadingsRepo
import app.sschool.repo.SSchoolRepo
import timber.log.Timber

suspend fun Initializer.onEveryLaunch() {
    try {
        with(bibleDb) {
            // versionDao comes from bibleDb through the with block. Any throw skips the remaining
            // steps and is only logged.
            BibleRepo.onEveryLaunch(loader, versionDao())

            SSchoolRepo.onEveryLaunch(sSchoolRepo)

            ReadingsRepo.onEveryLaunch(readingsRepo)

            PeriodicalsRepo.onEveryLaunch(periodicalsRepo)

            reviewsRepo.fetchReviews()

            studyRepo.fetchStudyPlans()

            profileRepo.actualizeProfile()
        }
    } catch (th: Throwable) {
        Timber.d(th, "Unable to fetch update data!")
    }
}
