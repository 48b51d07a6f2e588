/*
 * An empty final class with no members, state or behaviour.
 */
package app.pelterio;

public final class PelteRioModule {
}
