package app.bible.ui.navigation;

import app.bible.BibleRepo;

public final class BibleNavigationViewModelProvider implements l.a.a_2 {
    public final l.a.a_2<BibleRepo> repositoryProvider;

    public BibleNavigationViewModelProvider(l.a.a_2<BibleRepo> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call builds a new view model with the repository the provider returns right then.
     */
    @Override
    public Object get() {
        return new BibleNavigationViewModel((BibleRepo) this.repositoryProvider.get());
    }
}
