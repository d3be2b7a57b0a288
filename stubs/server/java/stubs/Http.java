/*
 * Stand-in support: request and response helpers shared by the stand-in servers of stubs/
 * (JDK com.sun.net.httpserver).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request as the stand-ins see it; path is relative to the stand-in's prefix. */
public final class Http {
    public final HttpExchange exchange;
    public final String method;
    public final String path;
    public final Map<String, String> query;
    private byte[] body;

    Http(HttpExchange exchange, String path) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.query = params(exchange.getRequestURI().getRawQuery());
    }

    public static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A key repeated in the query or form keeps only its last value, though HTTP allows a
            // key to carry several.
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The bearer token of the Authorization header, or null. */
    public String bearer() {
        String a = header("Authorization");
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return a.substring(7).trim();
    }

    public byte[] bodyBytes() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
        }
        return body;
    }

    public String bodyText() throws IOException {
        return new String(bodyBytes(), StandardCharsets.UTF_8);
    }

    /** The JSON body, or null when the body is empty or JSON null. */
    public Object json() throws IOException {
        String t = bodyText().trim();
        return t.isEmpty() ? null : Json.parse(t);
    }

    public Map<String, String> form() throws IOException {
        return params(bodyText());
    }

    /** One part of a multipart/form-data body: its name, file name and type (or null) and bytes. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] body;

        Part(String headers, byte[] body) {
            this.name = field(headers, "name");
            this.filename = field(headers, "filename");
            Matcher type = Pattern.compile("(?im)^Content-Type:\\s*(.+?)\\s*$").matcher(headers);
            this.contentType = type.find() ? type.group(1) : null;
            this.body = body;
        }

        private static String field(String headers, String key) {
            // Only quoted parameters are read, so an unquoted name or filename value gives null
            // here, though multipart headers may carry such values as plain tokens.
            Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }

    /** The parts of a multipart body, in order (empty when the body is not multipart). */
    public List<Part> parts() throws IOException {
        List<Part> parts = new ArrayList<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] delimiter = ("--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = bodyBytes();
        int start = indexOf(all, delimiter, 0);
        // Parts are found by raw byte search with CRLF line ends assumed: the two bytes after each
        // delimiter and the two before the next one are skipped unchecked, and a last part with no
        // delimiter after it is dropped.
        while (start >= 0 && start + delimiter.length + 2 <= all.length && all[start + delimiter.length] != '-') {
            int headers = start + delimiter.length + 2;
            int blank = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            int next = blank < 0 ? -1 : indexOf(all, delimiter, blank + 4);
            if (next < 0) break;
            parts.add(new Part(new String(all, headers, blank - headers, StandardCharsets.UTF_8), Arrays.copyOfRange(all, blank + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) if (data[i + j] != sought[j]) continue outer;
            return i;
        }
        return -1;
    }

    public void send(int status, String contentType, byte[] data) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = data == null || data.length == 0;
        exchange.sendResponseHeaders(status, empty ? -1 : data.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    public void json(int status, Object value) throws IOException {
        send(status, "application/json;charset=UTF-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public void status(int status) throws IOException {
        send(status, null, null);
    }

    public void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        send(302, null, null);
    }

    /** A handler of one stand-in; answers the request or returns false for 404. */
    public interface Handler {
        boolean handle(Http http) throws IOException;
    }
}
