/*
 * Serves a local HTTP API in which every request is routed by path. Paths under /files/, /version
 * and /Web/ read uploaded files, a version object or an HTML page straight from Api. Paths under
 * /index.php/Api/ go to dispatch, which runs while holding Api's lock. Dispatch handles three
 * request forms. A decodeSite path is one Base64 segment that splits into the app, an optional
 * user id and key, the function and its arguments. An uploadFile path carries ids and a multipart
 * "file" part. Any other path is a POST function with form fields in the body and an optional
 * Base64 tail ending in app and key. The resulting map is written out by the small Json writer. A
 * RuntimeException while handling a request gives an empty 500 response. The start method gives
 * each server fresh Api state. With port 0 it keeps opening sockets until it gets a port that no
 * earlier server in this process used, then closes the ones it passed over.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's HTTP JSON API server, the one a8.ApiClient talks to (its contract:
 * "/index.php/Api/" + decodeSite/Base64 paths, POST functions, uploadFile). It listens on
 * 127.0.0.1, decodes each request into a function name and its arguments, lets {@link Api}
 * answer from its stored state, serves uploaded files back under /files/ and the app's web pages
 * (terms, privacy, location terms, content rules) under /Web/{page}/{language}.
 * Start: {@code java -cp stubs/target/classes server.ApiServer <port>} (0 = any free port).
 */
public final class ApiServer {

    private static final String BASE = "/index.php/Api/";

    private final HttpServer http;
    private final Api api;

    private ApiServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at " + server.address());
    }

    /** The ports this process's servers had: a stopped server's clients may still retry there. */
    private static final Set<Integer> USED = new HashSet<>();

    /**
     * Starts a server with fresh state on 127.0.0.1 at the port (0 = any free port, one that no
     * earlier server of this process had).
     */
    public static synchronized ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        List<HttpServer> passed = new ArrayList<>();
        while (port == 0 && !USED.add(http.getAddress().getPort())) {
            passed.add(http);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        passed.forEach(p -> p.stop(0));
        ApiServer server = new ApiServer(http, new Api());
        server.api.publicUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The domain the app's ApiClient takes: scheme, host and port, no trailing slash. */
    public String address() {
        return api.publicUrl;
    }

    /** The push token the server holds for a user, or null for an unknown user. */
    public String pushToken(int userId) {
        synchronized (api) {
            return api.pushToken(userId);
        }
    }

    public void stop() {
        http.stop(0);
    }

    // a test's own call suspends an account (status 2), as the operators would; the app shows its blocked dialog
    public void suspend(int userId) {
        synchronized (api) {
            api.suspend(userId);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                byte[] file = api.file(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.equals("/version")) {
                byte[] json = Json.write(api.version()).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, json, "application/json; charset=utf-8");
                return;
            }
            if (path.startsWith("/Web/")) {
                String page = api.page(path.substring("/Web/".length()));
                byte[] html = page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
                send(exchange, page == null ? 404 : 200, html, "text/html; charset=utf-8");
                return;
            }
            if (!path.startsWith(BASE)) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            String rest = path.substring(BASE.length());
            String answer;
            synchronized (api) {
                answer = Json.write(dispatch(exchange, rest, body));
            }
            send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private Map<String, Object> dispatch(HttpExchange exchange, String rest, byte[] body) {
        if (rest.startsWith("decodeSite/")) {
            // {app}/{func}/{args} (no user) or {app}/{uid}/{key}/{func}/{args}
            String[] s = decodeBase64(rest.substring("decodeSite/".length())).split("/", -1);
            if (s.length > 1 && Api.isFunction(s[1])) {
                return api.call(s[0], null, null, s[1], tail(s, 2), null);
            }
            if (s.length < 4) {
                return Api.error(Api.UNKNOWN_FUNCTION);
            }
            return api.call(s[0], s[1], s[2], s[3], tail(s, 4), null);
        }
        String[] parts = rest.split("/", 2);
        if (parts[0].equals("uploadFile")) {
            String[] ids = parts.length > 1 ? parts[1].split("/") : new String[0];
            return api.upload(ids, multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), body));
        }
        // POST {func}[/{Base64 of "{args}/{app}/{key}"}], form fields in the body
        Map<String, String> form = formFields(new String(body, StandardCharsets.ISO_8859_1));
        if (parts.length == 1 || parts[1].isEmpty()) {
            return api.call(null, null, null, parts[0], new String[0], form);
        }
        String[] s = decodeBase64(parts[1]).split("/", -1);
        return api.call(s[s.length - 2], null, s[s.length - 1], parts[0], Arrays.copyOf(s, s.length - 2), form);
    }

    static String[] tail(String[] s, int from) {
        return from >= s.length ? new String[0] : Arrays.copyOfRange(s, from, s.length);
    }

    /** Percent-decoded once, whitespace dropped, Base64-decoded, read as UTF-8. */
    static String decodeBase64(String encoded) {
        String text = URLDecoder.decode(encoded, StandardCharsets.UTF_8).replaceAll("\\s", "");
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    private static Map<String, String> formFields(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The "file" part of a multipart body: {file name, bytes}, or null. */
    private static Object[] multipartFile(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf("\r\n" + boundary, start + boundary.length());
            int headerEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = text.substring(start, headerEnd);
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? "file" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                return new Object[] {name, Arrays.copyOfRange(body, headerEnd + 4, next)};
            }
            start = next + 2;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small JSON writer for the answers: maps, lists, strings, numbers, booleans, null. */
    static final class Json {
        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    sep = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String sep = "";
                for (Object item : (List<?>) value) {
                    out.append(sep);
                    write(item, out);
                    sep = ",";
                }
                out.append(']');
            } else if (value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else {
                out.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            }
        }
    }
}
