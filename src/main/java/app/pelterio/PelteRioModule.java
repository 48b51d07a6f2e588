package app.pelterio;

/**
 * Holds no state. The factories of this package only require a non-null instance.
 */
public final class PelteRioModule {
}
