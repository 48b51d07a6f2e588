/*
 * Builds a FaqViewModel on each get() call, creating it with its no-argument constructor and then
 * handing it a repository resolved from the injected provider.
 */
package app.faq;

import app.faq.repo.FaqRepository;
import app.i18n.DateFormatting;

import javax.inject.Provider;

public final class FaqViewModelFactory implements Provider {
    public final Provider<FaqRepository> repositoryProvider;
    public final Provider<DateFormatting> helperProvider;

    @Override
    public Object get() {
        FaqViewModel viewModel = new FaqViewModel();
        // The repository is set as a field after construction, so it is still null while the
        // constructor runs.
        viewModel.repository = repositoryProvider.get();
        DateFormatting helper = helperProvider.get();
        return viewModel;
    }

    public FaqViewModelFactory(Provider<FaqRepository> repositoryProvider, Provider<DateFormatting> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }
}
