/*
 * Part of the stand-in for the app's backend: the Gson instance it reads and writes JSON with.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {
    public static final Gson GSON = new GsonBuilder().create();

    private Json() {
    }

    public static JsonObject object(String text) {
        JsonElement element = GSON.fromJson(text, JsonElement.class);
        if (element == null || !element.isJsonObject()) {
            throw new HttpError(400, "BAD-REQUEST", "a JSON object is expected");
        }
        return element.getAsJsonObject();
    }

    public static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
