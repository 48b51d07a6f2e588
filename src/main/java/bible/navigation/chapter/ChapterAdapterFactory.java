/*
 * javax.inject Provider that builds a new ChapterNavViewModel on every get(), passing it the
 * BibleRepo drawn from the wrapped provider at that moment.
 */
package bible.navigation.chapter;

import app.bible.BibleRepo;

import javax.inject.Provider;

public final class ChapterAdapterFactory implements Provider {
    public final Provider<BibleRepo> repositoryProvider;

    public ChapterAdapterFactory(Provider<BibleRepo> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public ChapterNavViewModel get() {
        return new ChapterNavViewModel(this.repositoryProvider.get());
    }
}
