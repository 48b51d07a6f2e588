/*
 * Defines a fixed set of highlight colors, each pairing a hex RGB string with a display title,
 * which Gson writes under the keys "color" and "title". ColorSerializer writes a color as its RGB
 * string alone. Converter turns a color into Gson JSON text and back through its Companion
 * instance, which builds a new Gson on each call. The setters change the shared enum constants, so
 * a new value is seen wherever that constant is used.
 */
package ralleno.esd.ssplus.core.repo.entities;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HighlightingColor {
    NOT_SELECTED("#000000", "Transparent"),
    RED("#D33535", "Red"),
    ORANGE("#F09535", "Orange"),
    YELLOW("#E9C30B", "Yellow"),
    GREEN("#94DC3C", "Green"),
    CYAN("#44E3B9", "Cyan"),
    BLUE("#33ADD8", "Blue"),
    DARK_BLUE("#3347E4", "Dark Blue"),
    VIOLET("#BC35E0", "Violet");

    /**
     * Mutable, so setRgb and setTitle change what every user of this constant reads.
     */
    @SerializedName(value = "color") private String rgb;
    @SerializedName(value = "title") private String title;

    HighlightingColor(String rgb, String title) {
        this.rgb = rgb;
        this.title = title;
    }

    public final String getRgb() {
        return this.rgb;
    }

    public final void setRgb(String str) {
        this.rgb = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public static final class ColorSerializer implements JsonSerializer<HighlightingColor> {
        @Override
        public JsonElement serialize(HighlightingColor highlightingColor, Type type, JsonSerializationContext context) {
            // Only the hex string is written, so RED becomes the JSON string "#D33535" and the
            // title is dropped.
            return new JsonPrimitive(highlightingColor == null ? null : highlightingColor.getRgb());
        }
    }

    public static final class Converter {
        public static final GsonConverter Companion = new GsonConverter((DefaultConstructorMarker) null);

        public static final String fromHighlightingColor(HighlightingColor highlightingColor) {
            return Companion.fromHighlightingColor(highlightingColor);
        }

        public static final HighlightingColor toHighlightingColor(String str) {
            return Companion.toHighlightingColor(str);
        }

        public static final class GsonConverter {
            private GsonConverter() {
            }

            public /* synthetic */ GsonConverter(DefaultConstructorMarker marker) {
                this();
            }

            public final String fromHighlightingColor(HighlightingColor highlightingColor) {
                // A plain Gson has no ColorSerializer registered, so the enum is written in Gson's
                // default enum form rather than as its RGB string.
                String json = new Gson().toJson(highlightingColor);
                return json;
            }

            public final HighlightingColor toHighlightingColor(String str) {
                // Reads the form written by fromHighlightingColor, so the two calls round-trip one
                // constant.
                Object result = new Gson().fromJson(str, HighlightingColor.class);
                return (HighlightingColor) result;
            }
        }
    }
}
