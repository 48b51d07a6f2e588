/*
 * Part of the stand-in for the app's backend: the FAQ the app's AnswersApi calls, served from the
 * answers it keeps per language (loaded from stubs/backend/data/faq/answers.json).
 *   GET /answers   (Accept-Language: en)  -> {"answers":[{"question","text"}]}
 * The answers of the language the Accept-Language header names (as PostEndpoints reads it); a
 * language without answers gets an empty list. An Authorization header is not needed; when one is
 * sent it must carry an access token that AccountEndpoints issued.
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

public final class FaqEndpoints {
    private static final Path DATA = Paths.get(System.getProperty("backend.data", "stubs/backend/data"), "faq");

    private final BackendServer server;
    /** Language -> its answers, in order. */
    private final Map<String, JsonArray> answers = new LinkedHashMap<>();

    FaqEndpoints(BackendServer server) {
        this.server = server;
        try {
            String text = new String(Files.readAllBytes(DATA.resolve("answers.json")), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> language : Json.object(text).entrySet()) {
                putAnswers(language.getKey(), language.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.add("GET", "/answers", this::list);
    }

    /** Replaces the answers of a language. */
    private synchronized void putAnswers(String language, JsonArray list) {
        answers.put(language, list.deepCopy());
    }

    private synchronized Reply list(Router.Call call) {
        if (call.header("Authorization") != null) {
            server.accounts().userOf(call);
        }
        JsonArray list = answers.get(PostEndpoints.language(call));
        JsonObject reply = new JsonObject();
        reply.add("answers", list == null ? new JsonArray() : list.deepCopy());
        return Reply.json(reply);
    }
}
