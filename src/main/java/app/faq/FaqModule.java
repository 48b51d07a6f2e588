/*
 * Holds no state and declares no members.
 */
package app.faq;

public final class FaqModule {
}
