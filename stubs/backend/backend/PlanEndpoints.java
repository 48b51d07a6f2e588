/*
 * Part of the stand-in for the app's backend: the Bible reading plans catalogue (the content host's
 * bible_plans.json), read at start from stubs/backend/data/plans/bible_plans.json and kept here.
 *   GET /ssplus/bible/bible_plans.json  -> [{"id","title","description","times_completed","duration","image_url",
 *        "last_modified","plan_days":[{"id","title","orderInPlan","plan_content":[{"id","type","bible_link"?,"text"?}]}],
 *        "labels":[{"id","title","color"}]}]
 * putPlan adds or replaces a plan with a new last_modified; setAvailable(false) makes the host answer 503.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlanEndpoints {
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private volatile boolean available = true;

    PlanEndpoints() {
        for (JsonElement plan : Json.GSON.fromJson(StudyEndpoints.read("plans", "bible_plans.json"), JsonArray.class)) {
            plans.put(Json.string(plan.getAsJsonObject(), "id"), plan.getAsJsonObject());
        }
    }

    void register(Router router) {
        router.add("GET", "/ssplus/bible/bible_plans.json", call -> Reply.json(catalogue()));
    }

    /** Adds the plan or replaces the one with its id, stamping it with a new last_modified. */
    public synchronized void putPlan(JsonObject plan) {
        JsonObject copy = plan.deepCopy();
        copy.addProperty("last_modified", Instant.now().toString());
        plans.put(Json.string(copy, "id"), copy);
    }

    public synchronized JsonObject plan(String id) {
        JsonObject plan = plans.get(id);
        return plan == null ? null : plan.deepCopy();
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    private synchronized JsonArray catalogue() {
        if (!available) {
            throw new HttpError(503, "UNAVAILABLE", "the plans catalogue is not available");
        }
        JsonArray list = new JsonArray();
        plans.values().forEach(plan -> list.add(plan.deepCopy()));
        return list;
    }
}
