package app.sschool.vm

import ralleno.esd.ssplus.core.navigation.NavigatedFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is called to handle the launch of an SSchool component
 *
 * @param from NavigatedFrom
 *
 * @param viewModel SSchoolVm
 */class OnComponentLaunchContinuation(
    private val from: NavigatedFrom,
    private val viewModel: SSchoolVm

) : Continuation<Unit> {

    override suspend fun invoke() {
        // Launches from the component item list skip the first-visit and today's-day checks and
        // only refresh guides.
        if (from == NavigatedFrom.COMPONENT_ITEM_LIST) {
            // Just refresh the guides without going further
            viewModel.refreshGuides()
        } else {
            // Run the rest on the IO dispatcher
            withContext(Dispatchers.IO) {
                if (viewModel.repo.isSectionFirstVisit()) {
                    // The first visit is recorded before guides refresh. Only later visits look up
                    // today's day.
                    viewModel.repo.rememberSectionFirstVisit()
                    viewModel.refreshGuides()
                } else {
                    val todayDay = viewModel.loadTodayDay()
                    // If there is no day for today, fall back to refreshing guides.
                    if (todayDay == null) {
                        viewModel.refreshGuides()
                    } else {
                        // Emit the id of today's day
                        viewModel.messageEvent.postValue(todayDay.id)
                    }
                }
            }
        }
    }
}
