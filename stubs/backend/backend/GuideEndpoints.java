/*
 * Part of the stand-in for the app's backend: the Sabbath-School guides the app loads (GuideApi).
 *   GET /guides/             (Accept-Language) -> {"guides":[{"id","title","cover":{"url"},"startDate","endDate","lastModified"}]}
 *   GET /guides/{id}/tree    (Accept-Language) -> {"id","lessons":[{"id","title","cover"?,"startDate","endDate",
 *                            "days":[{"id","title","date"?,"cover"?,"content","simplifiedContent","brief","type","audio"?}]}]}
 * The guides are kept per language, read at start from data/guides/<language>/<guide id>.json (a guide with its
 * lessons and days). A language without guides gets an empty list; a guide not kept in the asked language is a 404;
 * no Accept-Language is a 400. Tests change the kept guides with putGuide (which stamps lastModified with the time
 * of the change, as the backend does) and removeGuide.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class GuideEndpoints {
    /** The data files, relative to the project folder (the working directory of the tests). */
    static final Path DATA = Paths.get("stubs", "backend", "data", "guides");

    /** language -> guide id -> guide with its lessons, in id order. */
    private final Map<String, Map<String, JsonObject>> guides = new ConcurrentHashMap<>();

    GuideEndpoints() {
        if (!Files.isDirectory(DATA)) {
            return;
        }
        try (DirectoryStream<Path> languages = Files.newDirectoryStream(DATA)) {
            for (Path language : languages) {
                try (DirectoryStream<Path> files = Files.newDirectoryStream(language, "*.json")) {
                    for (Path file : files) {
                        JsonObject guide = Json.object(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                        guidesOf(language.getFileName().toString()).put(Json.string(guide, "id"), guide);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.add("GET", "/guides", this::list);
        router.add("GET", "/guides/{id}/tree", this::tree);
    }

    /** A copy of the kept guide (with its lessons and days), or null. */
    public JsonObject guide(String language, String id) {
        JsonObject guide = guidesOf(language).get(id);
        return guide == null ? null : guide.deepCopy();
    }

    /** Adds or replaces a guide; its lastModified becomes the time of this change. */
    public void putGuide(String language, JsonObject guide) {
        Map<String, JsonObject> kept = guidesOf(language);
        synchronized (kept) {
            String id = Json.string(guide, "id");
            JsonObject old = kept.get(id);
            long previous = old == null ? 0 : old.get("lastModified").getAsLong();
            JsonObject stored = guide.deepCopy();
            stored.addProperty("lastModified", Math.max(System.currentTimeMillis(), previous + 1));
            kept.put(id, stored);
        }
    }

    public void removeGuide(String language, String id) {
        guidesOf(language).remove(id);
    }

    private Map<String, JsonObject> guidesOf(String language) {
        return guides.computeIfAbsent(language, l -> java.util.Collections.synchronizedMap(new TreeMap<>()));
    }

    private static String languageOf(Router.Call call) {
        String language = call.header("Accept-Language");
        if (language == null || language.trim().isEmpty()) {
            throw new HttpError(400, "BAD-REQUEST", "Accept-Language is missing");
        }
        return language.trim();
    }

    private Reply list(Router.Call call) {
        Map<String, JsonObject> kept = guidesOf(languageOf(call));
        JsonArray list = new JsonArray();
        synchronized (kept) {
            for (JsonObject guide : kept.values()) {
                JsonObject item = guide.deepCopy();
                item.remove("lessons");
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("guides", list);
        return Reply.json(reply);
    }

    private Reply tree(Router.Call call) {
        String language = languageOf(call);
        JsonObject guide = guidesOf(language).get(call.param("id"));
        if (guide == null) {
            throw new HttpError(404, "NOT-FOUND", "no guide " + call.param("id") + " in " + language);
        }
        JsonObject tree = new JsonObject();
        tree.addProperty("id", Json.string(guide, "id"));
        tree.add("lessons", guide.get("lessons").deepCopy());
        return Reply.json(tree);
    }
}
