package app.network;

/**
 * The one setting for the hosts the app talks to. Each base URL in the code is given through
 * get(): when the system property "app.baseurl.<first label of the host>" (e.g.
 * app.baseurl.backoffice) or, failing that, "app.baseurl" is set, its value (e.g.
 * http://127.0.0.1:8080/) takes the place of the scheme and host; otherwise the URL is kept.
 */
public final class BaseUrls {
    public static final String PROPERTY = "app.baseurl";

    private BaseUrls() {
    }

    public static String get(String url) {
        int hostStart = url.indexOf("://") + 3;
        int hostEnd = url.indexOf('/', hostStart);
        if (hostEnd < 0) {
            hostEnd = url.length();
        }
        String host = url.substring(hostStart, hostEnd);
        int dot = host.indexOf('.');
        String base = System.getProperty(PROPERTY + "." + (dot < 0 ? host : host.substring(0, dot)));
        if (base == null) {
            base = System.getProperty(PROPERTY);
        }
        if (base == null || base.isEmpty()) {
            return url;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + url.substring(Math.min(hostEnd + 1, url.length()));
    }
}
