/*
 * Part of the stand-in for the app's backend: maps "METHOD /path/{param}" to handlers, runs them
 * and writes their replies. Other stand-in endpoints are added with add().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Router implements HttpHandler {

    /** One endpoint: builds the reply for a call, or throws HttpError. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams;
        public final Map<String, String> query;
        public final HttpExchange exchange;
        public final byte[] body;

        Call(String method, String path, Map<String, String> pathParams, Map<String, String> query,
             HttpExchange exchange, byte[] body) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
        }

        public String param(String name) {
            return pathParams.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body parsed as JSON into the given type; a body that is not JSON is a 400. */
        public <T> T json(Class<T> type) {
            try {
                T value = Json.GSON.fromJson(bodyText(), type);
                if (value == null) {
                    throw new HttpError(400, "BAD-REQUEST", "empty body");
                }
                return value;
            } catch (com.google.gson.JsonParseException e) {
                throw new HttpError(400, "BAD-REQUEST", "body is not JSON: " + e.getMessage());
            }
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    /** Adds an endpoint, e.g. add("GET", "/profiles/{id}", call -> ...). */
    public Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            String[] segments = split(path);
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = route.match(method, segments);
                if (params == null) {
                    pathKnown |= route.match(route.method, segments) != null;
                    continue;
                }
                reply = route.handler.handle(new Call(method, path, params,
                        query(exchange.getRequestURI().getRawQuery()), exchange, body));
                break;
            }
            if (reply == null) {
                reply = pathKnown ? Reply.error(405, "METHOD-NOT-ALLOWED", method + " " + path)
                        : Reply.error(404, "NOT-FOUND", method + " " + path);
            }
        } catch (HttpError e) {
            reply = Reply.error(e.status, e.code, e.getMessage());
        } catch (Exception e) {
            reply = Reply.error(500, "SERVER-ERROR", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        // A HEAD request and a 304 get the headers only.
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || reply.status == 304;
        exchange.sendResponseHeaders(reply.status, noBody || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!noBody) {
                out.write(reply.body);
            }
        }
    }

    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        return parts.toArray(new String[0]);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
