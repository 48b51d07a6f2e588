/*
 * Part of the stand-in for the app's backend: the daily readings the app's ReadingsApi calls,
 * served from the readings and days it keeps (loaded from stubs/backend/data/readings/).
 *   GET /daily-readings?offset=&limit=        -> {"meta":{"sort","limit","offset","total"},
 *                                                 "dailyReadings":[{"id","title","author","type","year",
 *                                                 "lang","cover":{"id","url"}|null,"lastModified"}]}
 *   GET /daily-readings/{id}/days?sort=date.asc|date.desc&offset=&limit=
 *                                             -> {"days":[{"id","dailyReadingId","title","date","text",
 *                                                 "verse":{"content","ref"}|null,"audio":{"url"}|null}]}
 * Readings are listed by id; a reading's days are sorted by date, then the page offset/limit is
 * cut. An unknown reading is a 404. Tests change the kept data through reading(), day() and
 * removeReading().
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ReadingEndpoints {
    private static final Path DATA = Paths.get("stubs", "backend", "data", "readings");

    private final Map<String, JsonObject> readings = new TreeMap<>();
    private final Map<String, JsonObject> days = new TreeMap<>();

    ReadingEndpoints() {
        for (JsonElement reading : load("readings.json")) {
            readings.put(Json.string(reading.getAsJsonObject(), "id"), reading.getAsJsonObject());
        }
        for (JsonElement day : load("days.json")) {
            days.put(Json.string(day.getAsJsonObject(), "id"), day.getAsJsonObject());
        }
    }

    private static JsonArray load(String name) {
        try {
            return Json.GSON.fromJson(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8),
                    JsonArray.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Router router) {
        router.add("GET", "/daily-readings", this::readingList);
        router.add("GET", "/daily-readings/{id}/days", this::dayList);
    }

    /** The kept reading with this id (changes to it are served), or null. */
    public synchronized JsonObject reading(String id) {
        return readings.get(id);
    }

    /** The kept day with this id (changes to it are served), or null. */
    public synchronized JsonObject day(String id) {
        return days.get(id);
    }

    /** Removes a reading and its days. */
    public synchronized void removeReading(String id) {
        readings.remove(id);
        days.values().removeIf(day -> id.equals(Json.string(day, "dailyReadingId")));
    }

    private synchronized Reply readingList(Router.Call call) {
        List<JsonObject> all = new ArrayList<>(readings.values());
        int offset = intParam(call, "offset", 0);
        int limit = intParam(call, "limit", all.size());
        JsonObject meta = new JsonObject();
        meta.addProperty("sort", "id.asc");
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        meta.addProperty("total", all.size());
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("dailyReadings", page(all, offset, limit));
        return Reply.json(reply);
    }

    private synchronized Reply dayList(Router.Call call) {
        String readingId = call.param("id");
        if (!readings.containsKey(readingId)) {
            throw new HttpError(404, "NOT-FOUND", "no daily reading " + readingId);
        }
        List<JsonObject> ofReading = new ArrayList<>();
        for (JsonObject day : days.values()) {
            if (readingId.equals(Json.string(day, "dailyReadingId"))) {
                ofReading.add(day);
            }
        }
        String sort = call.query.getOrDefault("sort", "date.asc");
        Comparator<JsonObject> byDate = Comparator.comparing(day -> Json.string(day, "date"));
        if ("date.asc".equals(sort)) {
            ofReading.sort(byDate);
        } else if ("date.desc".equals(sort)) {
            ofReading.sort(byDate.reversed());
        } else {
            throw new HttpError(400, "BAD-REQUEST", "unknown sort " + sort);
        }
        JsonObject reply = new JsonObject();
        reply.add("days", page(ofReading, intParam(call, "offset", 0), intParam(call, "limit", ofReading.size())));
        return Reply.json(reply);
    }

    private static JsonArray page(List<JsonObject> items, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            page.add(items.get(i).deepCopy());
        }
        return page;
    }

    private static int intParam(Router.Call call, String name, int fallback) {
        String value = call.query.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int number = Integer.parseInt(value);
            if (number < 0) {
                throw new NumberFormatException();
            }
            return number;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "BAD-REQUEST", name + " must be a number >= 0");
        }
    }
}
