/*
 * javax.inject Provider that builds a new BookNavViewModel on every get(), passing it the
 * BibleRepo drawn from the wrapped provider at that moment.
 */
package bible.navigation.book;

import app.bible.BibleRepo;

import javax.inject.Provider;

public final class BookAdapterFactory implements Provider {
    public final Provider<BibleRepo> repositoryProvider;

    public BookAdapterFactory(Provider<BibleRepo> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public BookNavViewModel get() {
        return new BookNavViewModel(this.repositoryProvider.get());
    }
}
