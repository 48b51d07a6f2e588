/*
 * Part of the stand-in for the app's backend: reads a multipart/form-data body into its parts.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Multipart {

    public static final class Part {
        public final Map<String, String> headers;
        public final byte[] content;

        Part(Map<String, String> headers, byte[] content) {
            this.headers = headers;
            this.content = content;
        }

        public String contentType() {
            return headers.get("content-type");
        }

        /** A parameter of Content-Disposition, e.g. "name" or "filename". */
        public String disposition(String name) {
            String disposition = headers.get("content-disposition");
            if (disposition == null) {
                return null;
            }
            for (String param : disposition.split(";")) {
                String p = param.trim();
                if (p.startsWith(name + "=")) {
                    String value = p.substring(name.length() + 1);
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
            return null;
        }
    }

    private Multipart() {
    }

    public static List<Part> parse(String contentType, byte[] body) {
        String boundary = null;
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.startsWith("boundary=")) {
                    boundary = p.substring("boundary=".length()).replace("\"", "");
                }
            }
        }
        if (contentType == null || !contentType.startsWith("multipart/") || boundary == null) {
            throw new HttpError(400, "BAD-REQUEST", "a multipart body is expected");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0 || headersEnd > next) {
                throw new HttpError(400, "BAD-REQUEST", "a part without headers");
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            parts.add(new Part(headers, Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
