/*
 * Builds the FAQ repository on demand: each get() first resolves an AnswersClient from the
 * injected provider, then wraps it in a new FaqRepository.
 */
package app.faq;

import app.faq.api.AnswersClient;
import app.faq.repo.FaqRepository;

import javax.inject.Provider;

public final class FaqRepositoryFactory implements Provider {
    public final FaqModule module;
    public final Provider<AnswersClient> apiProvider;

    @Override
    public Object get() {
        AnswersClient api = apiProvider.get();
        return new FaqRepository(api);
    }

    public FaqRepositoryFactory(FaqModule module, Provider<AnswersClient> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }
}
