/*
 * Provider that builds a new BibleNavViewModel on every get call, taking a BibleRepo from the
 * wrapped provider each time.
 */
package app.bible.ui.navigation;

import app.bible.BibleRepo;

public final class BibleNavigationViewModelProvider implements javax.inject.Provider {
    public final javax.inject.Provider<BibleRepo> repositoryProvider;

    public BibleNavigationViewModelProvider(javax.inject.Provider<BibleRepo> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new BibleNavViewModel((BibleRepo) this.repositoryProvider.get());
    }
}
