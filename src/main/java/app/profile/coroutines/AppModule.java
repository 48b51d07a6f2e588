/*
 * Holds no state or behaviour; the provider factories here only store an instance of it.
 */
package app.profile.coroutines;

public final class AppModule {
}
