/*
 * Part of the stand-in for the app's backend: the periodicals the app's PeriodicalsApi calls,
 * served from the periodicals it keeps (loaded from stubs/backend/data/periodicals/periodicals.json,
 * each periodical with its issues and their articles).
 *   GET /periodicals            -> {"periodicals":[{"id","title","cover":{"url"},"type":"magazine"|"newspaper"}]}
 *   GET /periodicals/{id}/tree  -> {"id","issues":[{"id","title","date","cover":{"url"},
 *                                  "articles":[{"id","title","cover":{"url"},"components":[{...}],"author"|null}]}]}
 * Periodicals are listed in the order kept; an unknown periodical is a 404. Tests change the kept
 * data through putPeriodical() and removePeriodical().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PeriodicalEndpoints {
    private static final Path DATA = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), "periodicals");

    /** The periodicals by id, in the order they were added, each with its "issues". */
    private final Map<String, JsonObject> periodicals = new LinkedHashMap<>();

    PeriodicalEndpoints() {
        try {
            String text = new String(Files.readAllBytes(DATA.resolve("periodicals.json")), StandardCharsets.UTF_8);
            for (JsonElement periodical : Json.GSON.fromJson(text, JsonArray.class)) {
                putPeriodical(periodical.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.add("GET", "/periodicals", this::list);
        router.add("GET", "/periodicals/{id}/tree", this::tree);
    }

    /** Adds a periodical (with its "issues"), or replaces the kept one with the same id. */
    public synchronized void putPeriodical(JsonObject periodical) {
        periodicals.put(Json.string(periodical, "id"), periodical.deepCopy());
    }

    /** The kept periodical with this id (changes to it are served), or null. */
    public synchronized JsonObject periodical(String id) {
        return periodicals.get(id);
    }

    public synchronized void removePeriodical(String id) {
        periodicals.remove(id);
    }

    private synchronized Reply list(Router.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject periodical : periodicals.values()) {
            JsonObject item = periodical.deepCopy();
            item.remove("issues");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("periodicals", list);
        return Reply.json(reply);
    }

    private synchronized Reply tree(Router.Call call) {
        String id = call.param("id");
        JsonObject periodical = periodicals.get(id);
        if (periodical == null) {
            throw new HttpError(404, "NOT-FOUND", "no periodical " + id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        JsonElement issues = periodical.get("issues");
        reply.add("issues", issues == null ? new JsonArray() : issues.deepCopy());
        return Reply.json(reply);
    }
}
