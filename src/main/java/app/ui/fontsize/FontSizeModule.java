/*
 * Empty class passed to the font size preferences provider; it holds no state.
 */
package app.ui.fontsize;

public final class FontSizeModule {
}
