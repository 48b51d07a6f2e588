/*
 * Lists five preset text sizes from 11 to 20, each held as a float; getFontSize and toFloat return
 * the same value.
 */
package ralleno.esd.ssplus.core.textsettings;

public enum FontSize {
    EXTRA_SMALL(11.0f),
    SMALL(13.0f),
    MEDIUM(15.0f),
    LARGE(17.0f),
    EXTRA_LARGE(20.0f);

    private final float fontSize;

    private FontSize(float f) {
        this.fontSize = f;
    }

    public final float getFontSize() {
        return this.fontSize;
    }

    public final float toFloat() {
        return this.fontSize;
    }
}
