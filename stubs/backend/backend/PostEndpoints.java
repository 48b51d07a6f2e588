/*
 * Part of the stand-in for the app's backend: the review posts of the feed the app's PostsApi
 * calls, served from the posts it keeps per language (loaded from stubs/backend/data/posts/posts.json).
 *   GET /posts/   (Accept-Language: ru)  -> {"posts":[{"id","text","source","cover":{"url"},
 *                                            "publicationDate","components":[...],"type"}]}
 * The posts of the language the Accept-Language header names (its first tag, e.g. "ru" of
 * "ru-RU,en;q=0.8"); a language without posts gets an empty list, a missing header is a 400. An
 * Authorization header is not needed; when one is sent it must carry an access token that
 * AccountEndpoints issued. Tests change the kept posts through putPost() and removePost().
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
import java.util.Locale;
import java.util.Map;

public final class PostEndpoints {
    private static final Path DATA = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), "posts");

    private final BackendServer server;
    /** Language -> posts by id, in the order they were added. */
    private final Map<String, Map<String, JsonObject>> posts = new LinkedHashMap<>();

    PostEndpoints(BackendServer server) {
        this.server = server;
        try {
            String text = new String(Files.readAllBytes(DATA.resolve("posts.json")), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> language : Json.object(text).entrySet()) {
                for (JsonElement post : language.getValue().getAsJsonArray()) {
                    putPost(language.getKey(), post.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.add("GET", "/posts", this::list);
    }

    /** Adds a post in that language, or replaces the kept one with the same id. */
    public synchronized void putPost(String language, JsonObject post) {
        posts.computeIfAbsent(language, l -> new LinkedHashMap<>()).put(Json.string(post, "id"), post.deepCopy());
    }

    /** Removes the post with this id in every language. */
    public synchronized void removePost(String id) {
        posts.values().forEach(ofLanguage -> ofLanguage.remove(id));
    }

    private synchronized Reply list(Router.Call call) {
        if (call.header("Authorization") != null) {
            server.accounts().userOf(call);
        }
        JsonArray list = new JsonArray();
        for (JsonObject post : posts.getOrDefault(language(call), Map.of()).values()) {
            list.add(post.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("posts", list);
        return Reply.json(reply);
    }

    /** The first language tag of the Accept-Language header, lower case, without its region. */
    static String language(Router.Call call) {
        String header = call.header("Accept-Language");
        if (header == null || header.trim().isEmpty()) {
            throw new HttpError(400, "BAD-REQUEST", "Accept-Language is missing");
        }
        String tag = header.split(",")[0].split(";")[0].trim();
        return tag.split("[-_]")[0].toLowerCase(Locale.ROOT);
    }
}
