/*
 * Supplies StudyPlansRepo instances for dependency injection. Each get() call takes a Retrofit
 * from the held provider and builds a new repo around it, and the static helpers build the factory
 * or a repo directly.
 */
package app.study.plans.network;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudyPlansApiFactory implements Provider<StudyPlansRepo> {
    private final Provider<Retrofit> retrofitProvider;

    public StudyPlansApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public StudyPlansRepo get() {
        return newInstance(retrofitProvider.get());
    }

    public static StudyPlansApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new StudyPlansApiFactory(retrofitProvider);
    }

    public static StudyPlansRepo newInstance(Retrofit retrofit) {
        return new StudyPlansRepo(retrofit);
    }
}
