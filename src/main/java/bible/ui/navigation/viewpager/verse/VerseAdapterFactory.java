/*
 * javax.inject Provider that builds a new NavVerseViewModel on every get(), passing it the
 * BibleRepo drawn from the wrapped provider at that moment.
 */
package bible.ui.navigation.viewpager.verse;

import app.bible.BibleRepo;

import javax.inject.Provider;

public final class VerseAdapterFactory implements Provider {
    public final Provider<BibleRepo> repositoryProvider;

    public VerseAdapterFactory(Provider<BibleRepo> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public NavVerseViewModel get() {
        return new NavVerseViewModel(this.repositoryProvider.get());
    }
}
