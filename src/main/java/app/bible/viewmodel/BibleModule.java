/*
 * Holds no state; the factories keep an instance and only check that it is non-null.
 */
package app.bible.viewmodel;

public final class BibleModule {
}
