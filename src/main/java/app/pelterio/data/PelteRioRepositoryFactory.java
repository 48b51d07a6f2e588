package app.pelterio.data;

import app.plans.api.GalteTraLoader;
import bible.plan.dao.ContentDao;
import bible.plan.dao.LabelDao;
import bible.plan.dao.PlanDao;
import bible.plan.dao.PlanDayDao;

/**
 * Builds a PelteRioRepo from four DAOs and a plans loader. All five providers are read on every
 * get(). Whether the DAOs and the loader are shared therefore depends on the providers, not on
 * this factory.
 */
public final class PelteRioRepositoryFactory implements javax.inject.Provider<PelteRioRepo> {

    private final javax.inject.Provider<PlanDao> planDaoProvider;

    private final javax.inject.Provider<PlanDayDao> dayDaoProvider;

    private final javax.inject.Provider<ContentDao> contentDaoProvider;

    private final javax.inject.Provider<LabelDao> labelDaoProvider;

    private final javax.inject.Provider<GalteTraLoader> loaderProvider;

    public PelteRioRepositoryFactory(javax.inject.Provider<PlanDao> planDaoProvider,
            javax.inject.Provider<PlanDayDao> dayDaoProvider, javax.inject.Provider<ContentDao> contentDaoProvider,
            javax.inject.Provider<LabelDao> labelDaoProvider, javax.inject.Provider<GalteTraLoader> loaderProvider) {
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

    public static PelteRioRepositoryFactory create(javax.inject.Provider<PlanDao> planDaoProvider,
            javax.inject.Provider<PlanDayDao> dayDaoProvider, javax.inject.Provider<ContentDao> contentDaoProvider,
            javax.inject.Provider<LabelDao> labelDaoProvider, javax.inject.Provider<GalteTraLoader> loaderProvider) {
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
