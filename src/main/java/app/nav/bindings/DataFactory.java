package app.nav.bindings;

import app.bible.BibleRepo;

public final class DataFactory implements l.a.a_2 {
    public final l.a.a_2<BibleRepo> bibleRepoProvider;

    public DataFactory(l.a.a_2<BibleRepo> provider) {
        this.bibleRepoProvider = provider;
    }

    @Override
    public Object get() {
        BibleRepo bibleRepo = bibleRepoProvider.get();
        return new SelectionVerseViewModel(bibleRepo);
    }
}
