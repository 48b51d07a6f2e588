package app.di;

/**
 * Holds no state. Providers only require a non-null instance.
 */
public final class AppModule {
}
