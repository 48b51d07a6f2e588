/*
 * Builds a new ChapterViewModel on each get(), taking the repository from its injected provider at
 * that moment.
 */
package bible.nav.chapter;

import app.bible.BibleRepo;

import javax.inject.Provider;

public final class ChapterNavViewModelProvider implements Provider {
    public final Provider<BibleRepo> repo;

    public ChapterNavViewModelProvider(Provider<BibleRepo> provider) {
        this.repo = provider;
    }

    @Override
    public Object get() {
        BibleRepo bibleRepo = this.repo.get();
        return new ChapterViewModel(bibleRepo);
    }
}
