/*
 * Part of the stand-in for the app's backend: the account endpoints the app calls, working from the
 * state kept here (tokens it issued, profiles it stored, files uploaded to it).
 *   POST /token                  {"grantType":"firebase_token","idToken"} or
 *                                {"grantType":"refresh_token","refreshToken"} -> {"refreshToken","userId","accessToken"}
 *   GET  /profiles/{id}          -> {"id","core","learning"}           (Bearer token of that user)
 *   PUT  /profiles/{id}          {"core"?,"learning"?}: the members given replace the stored ones
 *   PUT  /profiles/{id}/unset    {"property":"core.church"}: removes that member
 *   POST /upload                 multipart file -> Avatar {"id","mimeType","ext","name","url","size","created"}
 *   GET  /files/{name}           the uploaded file (the avatar download)
 * A token it did not issue is refused with 401 and the error code TOKEN-BAD.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Issues and checks tokens and answers profile and file requests from in-memory maps that all
 * handlers share; register must be called on a Router before any of it answers. A sign-in starts
 * at token, which maps an ID token to a user (through acceptIdToken or the token's JWT payload),
 * mints a fresh access and refresh token pair, and on a user's first sign-in creates a profile
 * holding only its id. Every profile call then resolves the Bearer token through userOf and
 * profileOf, and updates lock the stored profile object itself. Uploads are kept under a random id
 * plus extension, the name download looks up.
 */
public final class AccountEndpoints {
    private static final String TOKEN_BAD = "TOKEN-BAD";

    /**
     * One uploaded file as kept for download: the part's declared MIME type and its raw bytes.
     */
    private static final class StoredFile {
        final String mimeType;
        final byte[] content;

        StoredFile(String mimeType, byte[] content) {
            this.mimeType = mimeType;
            this.content = content;
        }
    }

    private final BackendServer server;
    /**
     * ID token to user, filled only by acceptIdToken and consulted before any JWT payload is
     * decoded.
     */
    private final Map<String, String> idTokens = new ConcurrentHashMap<>();
    /**
     * Access token to user; the shown code never removes entries, so an issued access token keeps
     * working for the life of this object.
     */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /**
     * Refresh token to user; each is removed when it is used, so a refresh token works exactly
     * once.
     */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /**
     * User id to profile; handlers return and change this same instance, which is why updates
     * synchronize on it.
     */
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    AccountEndpoints(BackendServer server) {
        this.server = server;
    }

    /**
     * The {id} and {name} segments of these patterns are what the handlers read back with
     * call.param.
     */
    void register(Router router) {
        router.add("POST", "/token", this::token);
        router.add("GET", "/profiles/{id}", call -> Reply.json(profileOf(call)));
        router.add("PUT", "/profiles/{id}", this::updateProfile);
        router.add("PUT", "/profiles/{id}/unset", this::unset);
        router.add("POST", "/upload", this::upload);
        router.add("GET", "/files/{name}", this::download);
    }

    /**
     * Lets a sign-in stand-in say which user an ID token it handed out belongs to. Without it, an
     * ID token is taken to be a JWT whose payload names the user ("user_id" or "sub").
     */
    public void acceptIdToken(String idToken, String userId) {
        idTokens.put(idToken, userId);
    }

    /** The user of the call's "Authorization: Bearer <access token>", or a 401 TOKEN-BAD. */
    public String userOf(Router.Call call) {
        String authorization = call.header("Authorization");
        String userId = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            // The token is whatever follows the seven-character "Bearer " prefix, trimmed: "Bearer
            // abc " gives abc.
            userId = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        }
        if (userId == null) {
            throw new HttpError(401, TOKEN_BAD, "unknown or missing access token");
        }
        return userId;
    }

    private Reply token(Router.Call call) {
        JsonObject body = Json.object(call.bodyText());
        String grantType = Json.string(body, "grantType");
        String userId;
        if ("firebase_token".equals(grantType)) {
            userId = userOfIdToken(Json.string(body, "idToken"));
        } else if ("refresh_token".equals(grantType)) {
            String refreshToken = Json.string(body, "refreshToken");
            // remove both reads and consumes the token, so a second refresh with the same token
            // finds null and gets a 401.
            userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        } else {
            throw new HttpError(400, "BAD-REQUEST", "unknown grantType " + grantType);
        }
        if (userId == null) {
            throw new HttpError(401, TOKEN_BAD, "the token is not valid");
        }
        // Each successful grant issues a new random pair; access tokens issued earlier to the same
        // user stay valid.
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, userId);
        refreshTokens.put(refreshToken, userId);
        // Creates the profile {"id": userId} only on that user's first grant; later grants keep
        // whatever was stored.
        profiles.computeIfAbsent(userId, id -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("id", id);
            return profile;
        });
        JsonObject reply = new JsonObject();
        reply.addProperty("refreshToken", refreshToken);
        reply.addProperty("userId", userId);
        reply.addProperty("accessToken", accessToken);
        return Reply.json(reply);
    }

    private String userOfIdToken(String idToken) {
        if (idToken == null || idToken.isEmpty()) {
            return null;
        }
        // A token registered through acceptIdToken wins over whatever its own payload says.
        String userId = idTokens.get(idToken);
        if (userId != null) {
            return userId;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            JsonObject payload = Json.object(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            userId = Json.string(payload, "user_id");
            return userId != null ? userId : Json.string(payload, "sub");
        } catch (IllegalArgumentException | HttpError e) {
            return null;
        }
    }

    /** The stored profile named in the path, for its own user only. */
    private JsonObject profileOf(Router.Call call) {
        // The checks run in this order: a missing or unknown token gives 401, another user's token
        // 403, an unknown id 404.
        String userId = userOf(call);
        String id = call.param("id");
        if (!userId.equals(id)) {
            throw new HttpError(403, TOKEN_BAD, "the token belongs to another user");
        }
        JsonObject profile = profiles.get(id);
        if (profile == null) {
            throw new HttpError(404, "NOT-FOUND", "no profile " + id);
        }
        return profile;
    }

    private Reply updateProfile(Router.Call call) {
        JsonObject profile = profileOf(call);
        JsonObject body = Json.object(call.bodyText());
        synchronized (profile) {
            // Only core and learning are merged, one level deep: each given key replaces the
            // stored key of that name and other stored keys stay, so stored core {a:1,b:2} with
            // given core {b:3} becomes {a:1,b:3}. A member that is absent or not an object is
            // skipped.
            for (String part : new String[]{"core", "learning"}) {
                JsonElement given = body.get(part);
                if (given == null || !given.isJsonObject()) {
                    continue;
                }
                JsonElement stored = profile.get(part);
                JsonObject target = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : new JsonObject();
                for (Map.Entry<String, JsonElement> member : given.getAsJsonObject().entrySet()) {
                    // deepCopy keeps the stored profile from sharing elements with the parsed
                    // request body.
                    target.add(member.getKey(), member.getValue().deepCopy());
                }
                profile.add(part, target);
            }
            return Reply.json(profile);
        }
    }

    private Reply unset(Router.Call call) {
        JsonObject profile = profileOf(call);
        String property = Json.string(Json.object(call.bodyText()), "property");
        if (property == null || property.isEmpty()) {
            throw new HttpError(400, "BAD-REQUEST", "property is missing");
        }
        synchronized (profile) {
            // Walks the dotted path through nested objects: core.church reaches profile.core and
            // removes church from it. A missing or non-object step leaves parent null, nothing is
            // removed, and the profile is still returned.
            String[] path = property.split("\\.");
            JsonObject parent = profile;
            for (int i = 0; i < path.length - 1 && parent != null; i++) {
                JsonElement child = parent.get(path[i]);
                parent = child != null && child.isJsonObject() ? child.getAsJsonObject() : null;
            }
            // The top-level id member is never removed, so the profile keeps naming its user; a
            // nested id such as core.id can still go.
            if (parent != null && !"id".equals(property)) {
                parent.remove(path[path.length - 1]);
            }
            return Reply.json(profile);
        }
    }

    private Reply upload(Router.Call call) {
        // Called only for its check: an upload without a valid access token ends in 401 before the
        // body is parsed.
        userOf(call);
        List<Multipart.Part> parts = Multipart.parse(call.header("Content-Type"), call.body);
        if (parts.isEmpty()) {
            throw new HttpError(400, "BAD-REQUEST", "no file in the body");
        }
        // Only the first part is stored; any further parts are ignored.
        Multipart.Part part = parts.get(0);
        String mimeType = part.contentType() != null ? part.contentType() : "application/octet-stream";
        String name = part.disposition("filename");
        // The extension is the file name after its last dot, else the MIME subtype: photo.jpg
        // gives jpg, and no file name with image/png gives png.
        String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1)
                : mimeType.substring(mimeType.indexOf('/') + 1);
        String id = UUID.randomUUID().toString();
        // The key id.ext is the same name the url below ends with, and the one download looks up.
        files.put(id + "." + ext, new StoredFile(mimeType, part.content));
        // A formatter per call avoids sharing SimpleDateFormat, which is not thread-safe, between
        // requests; created is in UTC with milliseconds.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject avatar = new JsonObject();
        avatar.addProperty("id", id);
        avatar.addProperty("mimeType", mimeType);
        avatar.addProperty("ext", ext);
        avatar.addProperty("name", name != null ? name : id + "." + ext);
        // baseUrl is joined directly to files/, so it must end with a slash for the url to
        // resolve.
        avatar.addProperty("url", server.baseUrl() + "files/" + id + "." + ext);
        avatar.addProperty("size", part.content.length);
        avatar.addProperty("created", iso.format(new Date()));
        return Reply.json(avatar);
    }

    private Reply download(Router.Call call) {
        // Files are served without any token check; an unknown name gives 404.
        StoredFile file = files.get(call.param("name"));
        if (file == null) {
            throw new HttpError(404, "NOT-FOUND", "no file " + call.param("name"));
        }
        return Reply.bytes(file.mimeType, file.content);
    }
}
