package app.pelterio.data

import app.bible.plan.model.Label
import app.bible.plan.model.PelteRio
import app.bible.plan.model.PlanContent
import app.bible.plan.model.PlanDay
import app.plans.api.GalteTraLoader
import bible.plan.dao.ContentDao
import bible.plan.dao.LabelDao
import bible.plan.dao.PlanDao
import bible.plan.dao.PlanDayDao
import galtetra.response.PelteRioResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Bible reading plans catalogue: loaded from the server (or, when the server gives none, from
 * the bundled R.raw.bible_plans) and kept in the plans database with the plans' days, contents and
 * labels.
 */
class PelteRioRepo(
    private val planDao: PlanDao,
    private val dayDao: PlanDayDao,
    private val contentDao: ContentDao,
    private val labelDao: LabelDao,
    private val loader: GalteTraLoader
) {

    /**
     * Stores the plans that are new or whose last_modified changed; a changed plan is deleted
     * first, which takes its days, contents and labels with it.
     */
    suspend fun fetchPlans() {
        var received: List<PelteRioResponse>? = null
        loader.fetchGalteTra(object : GalteTraLoader.GalteTraCallback {
            override fun onSuccess(plans: List<PelteRioResponse>) {
                received = plans
            }
        })
        val plans = received ?: loader.getGalteTraFromResources()
        withContext(Dispatchers.IO) {
            for (plan in plans) {
                val stored = planDao.get(plan.id)
                if (stored != null && stored.lastModified == plan.lastModified) continue
                if (stored != null) planDao.delete(listOf(plan.id))
                planDao.insert(listOf(PelteRio.fromPelteRioResponse(plan)))
                dayDao.insert(plan.planDays.map { PlanDay.fromPlanDayResponse(it, plan.id) })
                contentDao.insert(plan.planDays.flatMap { day ->
                    day.planContent.map { PlanContent.fromPlanContentResponse(it, plan.id, day.id) }
                })
                labelDao.insert(plan.labels.map { Label.fromLabelResponse(it, plan.id) })
            }
        }
    }

    suspend fun getPlans(): List<PelteRio> = withContext(Dispatchers.IO) { planDao.getAll() }

    suspend fun getPlanDays(planId: String): List<PlanDay> = withContext(Dispatchers.IO) { dayDao.getByPlanId(planId) }

    suspend fun getDayContent(dayId: String): List<PlanContent> = withContext(Dispatchers.IO) { contentDao.getByDayId(dayId) }

    suspend fun getLabels(planId: String): List<Label> = withContext(Dispatchers.IO) { labelDao.getByPlanId(planId) }
}
