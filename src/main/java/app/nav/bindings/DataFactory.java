/*
 * Dependency-injection provider that builds a new SelectionVerseViewModel from a freshly requested
 * BibleRepo on each get() call.
 */
package app.nav.bindings;

import app.bible.BibleRepo;

public final class DataFactory implements javax.inject.Provider {
    public final javax.inject.Provider<BibleRepo> bibleRepoProvider;

    public DataFactory(javax.inject.Provider<BibleRepo> provider) {
        this.bibleRepoProvider = provider;
    }

    @Override
    public Object get() {
        BibleRepo bibleRepo = bibleRepoProvider.get();
        return new SelectionVerseViewModel(bibleRepo);
    }
}
