/*
 * Part of the stand-in for the app's backend: the translations endpoint the app's I18n refresh
 * calls (app.i18n2.TranslationApi; path from the string resource general_localization_url_path),
 * serving the translations it keeps (the app's bundled src/main/res/raw/i18n.json, with the languages
 * and messages of stubs/backend/data/translations/i18n.json, same format, over it) with the time
 * they last changed.
 *   HEAD /api/localization   -> headers only, with Last-Modified
 *   GET  /api/localization   -> {"languages":[{"name","code","default","pluralRules","messages":[...]}]},
 *                               with Last-Modified; 304 without a body when If-Modified-Since is not older
 * Last-Modified starts as the data file's modification time (whole seconds); update() replaces the
 * translations and moves it on.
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
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.Locale;

public final class TranslationEndpoints {
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    private static final Path BUNDLED = Paths.get("src", "main", "res", "raw", "i18n.json");
    private static final Path DATA = Paths.get("stubs", "backend", "data", "translations", "i18n.json");

    private JsonObject translations;
    private Instant lastModified;

    TranslationEndpoints() {
        try {
            translations = Json.object(new String(Files.readAllBytes(BUNDLED), StandardCharsets.UTF_8));
            merge(Json.object(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)));
            lastModified = Files.getLastModifiedTime(DATA).toInstant().truncatedTo(ChronoUnit.SECONDS);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data file's messages replace the bundled ones of the same language and key; its other languages are added. */
    private void merge(JsonObject data) {
        for (JsonElement language : data.getAsJsonArray("languages")) {
            JsonObject kept = null;
            for (JsonElement bundled : translations.getAsJsonArray("languages")) {
                if (Json.string(bundled.getAsJsonObject(), "code").equals(Json.string(language.getAsJsonObject(), "code"))) {
                    kept = bundled.getAsJsonObject();
                }
            }
            if (kept == null) {
                translations.getAsJsonArray("languages").add(language);
                continue;
            }
            JsonArray messages = kept.getAsJsonArray("messages");
            for (JsonElement message : language.getAsJsonObject().getAsJsonArray("messages")) {
                String key = Json.string(message.getAsJsonObject(), "key");
                for (Iterator<JsonElement> it = messages.iterator(); it.hasNext(); ) {
                    if (Json.string(it.next().getAsJsonObject(), "key").equals(key)) {
                        it.remove();
                    }
                }
                messages.add(message);
            }
        }
    }

    void register(Router router) {
        router.add("HEAD", "/api/localization", call -> headers(new Reply(200, "application/json; charset=utf-8", new byte[0])));
        router.add("GET", "/api/localization", this::translations);
    }

    /** The Last-Modified value now served, e.g. "Tue, 15 Dec 2026 10:00:00 GMT". */
    public synchronized String lastModified() {
        return HTTP_DATE.format(ZonedDateTime.ofInstant(lastModified, ZoneOffset.UTC));
    }

    /**
     * Replaces the served translations ({"languages":[...]}); Last-Modified becomes now (at least a
     * second later than before).
     */
    public synchronized void update(JsonObject translations) {
        this.translations = translations.deepCopy();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        lastModified = now.isAfter(lastModified) ? now : lastModified.plusSeconds(1);
    }

    /** The kept translations (a copy). */
    public synchronized JsonObject translations() {
        return translations.deepCopy();
    }

    private synchronized Reply translations(Router.Call call) {
        String since = call.header("If-Modified-Since");
        if (since != null) {
            try {
                Instant sinceTime = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant();
                if (!lastModified.isAfter(sinceTime)) {
                    return headers(new Reply(304, "application/json; charset=utf-8", new byte[0]));
                }
            } catch (DateTimeParseException e) {
                // An unreadable date is ignored, as HTTP asks.
            }
        }
        return headers(Reply.json(translations));
    }

    private synchronized Reply headers(Reply reply) {
        return reply.header("Last-Modified", lastModified());
    }
}
