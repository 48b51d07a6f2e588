/*
 * Builds a new BookNavViewModel on each get(), taking the repository from its injected provider at
 * that moment.
 */
package bible.nav.book;

import app.bible.BibleRepo;

import javax.inject.Provider;

public final class BookNavViewModelProvider implements Provider {
    public final Provider<BibleRepo> repo;

    public BookNavViewModelProvider(Provider<BibleRepo> provider) {
        this.repo = provider;
    }

    @Override
    public Object get() {
        BibleRepo bibleRepo = this.repo.get();
        return new BookNavViewModel(bibleRepo);
    }
}
