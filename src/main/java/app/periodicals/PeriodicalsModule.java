/*
 * An empty final class with no members, state or behaviour.
 */
package app.periodicals;

public final class PeriodicalsModule {
}
