/*
 * Empty marker class; FeedRepositoryFactory only null-checks the instance it holds.
 */
package app.feed.di;

public final class RepositoryModule {
}
