/*
 * Supplies the FAQ answers client: each get() builds a new AnswersClient for the base URL returned
 * by BaseUrls.get.
 */
package app.faq;

import app.faq.api.AnswersClient;

import javax.inject.Provider;

public final class FaqApiClientFactory implements Provider {
    public final FaqModule module;

    @Override
    public Object get() {
        return new AnswersClient(app.network.BaseUrls.get("https://api.example/"));
    }

    public FaqApiClientFactory(FaqModule module) {
        this.module = module;
    }
}
