package app.pelterio.data;

import app.plans.api.GalteTraLoader;
import bible.plan.dao.ContentDao;
import bible.plan.dao.LabelDao;
import app.core.main.components.bibleplan.data.dao.PlanDao;
import bible.plan.dao.PlanDayDao;

/**
 * Builds a PelteRioRepo from four DAOs and a plans loader. All five providers are read on every
 * get(). Whether the DAOs and the loader are shared therefore depends on the providers, not on
 * this factory.
 */
public final class PelteRioRepositoryFactory implements l.a.a_2 {

    private final l.a.a_2<PlanDao> planDaoProvider;

    private final l.a.a_2<PlanDayDao> dayDaoProvider;

    private final l.a.a_2<ContentDao> contentDaoProvider;

    private final l.a.a_2<LabelDao> labelDaoProvider;

    private final l.a.a_2<GalteTraLoader> loaderProvider;

    public PelteRioRepositoryFactory(l.a.a_2<PlanDao> planDaoProvider,
            l.a.a_2<PlanDayDao> dayDaoProvider, l.a.a_2<ContentDao> contentDaoProvider,
            l.a.a_2<LabelDao> labelDaoProvider, l.a.a_2<GalteTraLoader> loaderProvider) {
        this.planDaoProvider = planDaoProvider;
        this.dayDaoProvider = dayDaoProvider;
        this.contentDaoProvider = contentDaoProvider;
        this.labelDaoProvider = labelDaoProvider;
        this.loaderProvider = loaderProvider;
    }


    @Override
    public PelteRioRepo get() {
        return newInstance(planDaoProvider.get(), dayDaoProvider.get(), contentDaoProvider.get(),
                labelDaoProvider.get(), loaderProvider.get());
    }

    public static PelteRioRepositoryFactory create(l.a.a_2<PlanDao> planDaoProvider,
            l.a.a_2<PlanDayDao> dayDaoProvider, l.a.a_2<ContentDao> contentDaoProvider,
            l.a.a_2<LabelDao> labelDaoProvider, l.a.a_2<GalteTraLoader> loaderProvider) {
        return new PelteRioRepositoryFactory(planDaoProvider, dayDaoProvider, contentDaoProvider,
                labelDaoProvider, loaderProvider);
    }

    /**
     * The argument order must match the PelteRioRepo constructor. Swapping two DAOs of the same
     * kind would not be caught by the compiler.
     */
    public static PelteRioRepo newInstance(PlanDao planDao, PlanDayDao dayDao,
            ContentDao contentDao, LabelDao labelDao, GalteTraLoader loader) {
        return new PelteRioRepo(planDao, dayDao, contentDao, labelDao, loader);
    }
}
