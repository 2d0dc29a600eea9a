/*
 * Stand-in for the company's REST server (the "api/*.php" endpoints that APIService declares):
 * a small working server on the JDK's HttpServer, its state in memory, seeded from the files in
 * stubs/server/data/. Each area's endpoints are registered by a class beside this one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {

    public static final int PORT = 8080;
    public static final String DATA_DIR = "stubs/server/data";

    interface Route {
        JsonElement handle(Req req);
    }

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    final int port;
    public JsonObject data;

    StubServer(int port) throws IOException {
        this.port = port;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        StartApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        ReportApi.register(this);
        MailApi.register(this);
        MoneyApi.register(this);
        JoinApi.register(this);
        ShopApi.register(this);
        TopupApi.register(this);
        AdsApi.register(this);
        MediaApi.register(this);
        http.start();
    }

    /** Starts the server on PORT once per process; later calls return the same server. */
    public static synchronized StubServer startOnce() throws IOException {
        if (running == null) {
            running = new StubServer(PORT);
        }
        return running;
    }

    /** Puts the data back as the data files have it: their top-level lists and objects, merged. */
    public synchronized void reset() throws IOException {
        data = new JsonObject();
        try (Stream<Path> files = Files.list(Paths.get(DATA_DIR))) {
            for (Path file : files.sorted().collect(Collectors.toList())) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    JsonObject part = new JsonParser().parse(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                        if (e.getValue().isJsonArray()) {
                            list(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        } else if (e.getValue().isJsonObject() && data.has(e.getKey())) {
                            for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                                data.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue());
                            }
                        } else {
                            data.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        byte[] out;
        int status = 200;
        if (route == null) {
            status = 404;
            out = ("{\"error\":1,\"error_report\":\"no such endpoint: " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            Req req = new Req(exchange);
            JsonElement reply;
            synchronized (this) {
                reply = route.handle(req);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ----- data helpers for the area classes -----

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a list whose field equals value, or null. */
    public JsonObject find(String listName, String field, String value) {
        for (JsonElement e : list(listName)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject member(String userName) {
        return find("members", "user_name", userName);
    }

    public JsonObject memberById(String id) {
        return find("members", "id", id);
    }

    /** One more than the largest numeric "id" of the list. */
    String nextId(String listName) {
        int max = 0;
        for (JsonElement e : list(listName)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("id")) {
                max = Math.max(max, Integer.parseInt(row.get("id").getAsString()));
            }
        }
        return String.valueOf(max + 1);
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("error_report", "");
        return o;
    }

    static JsonObject ok(String report) {
        JsonObject o = ok();
        o.addProperty("error_report", report);
        return o;
    }

    static JsonObject fail(String report) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 1);
        o.addProperty("error_report", report);
        return o;
    }

    /** The rows of a "offset,count" limit; past the end, an empty list. */
    static JsonArray page(JsonArray rows, String limit) {
        int offset = 0;
        int count = rows.size();
        if (limit != null && limit.contains(",")) {
            String[] parts = limit.split(",");
            offset = Integer.parseInt(parts[0].trim());
            count = Integer.parseInt(parts[1].trim());
        }
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /**
     * A paged list reply: {"error":0, key: rows of the page}. A page past the end, or of no rows, is
     * an error: the app's lists take an error as the end of the data and stop asking.
     */
    static JsonObject pageReply(String key, JsonArray rows, String limit) {
        JsonArray page = page(rows, limit);
        if (page.size() == 0) {
            return fail("No more data!");
        }
        JsonObject o = ok();
        o.add(key, page);
        return o;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer server = new StubServer(port);
        System.out.println("stub server on " + server.baseUrl() + " with the data of " + DATA_DIR);
    }

    /** A request's form fields (url-encoded, multipart or query) and uploaded files. */
    static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query);
            }
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The field's value, or "" when it was not sent. */
        String f(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(headers, "name");
                if (name == null) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (attribute(headers, "filename") != null) {
                    files.put(name, bytes);
                } else {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String attr) {
            int i = headers.indexOf(" " + attr + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + attr + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int start = i + attr.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
