package solartermhost;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the Firebase Realtime Database REST host the solar terms are read from
 * (GET {db}/{node}/.../{leaf}.json?access_token=...). A small local HTTP server on 127.0.0.1 (free
 * port): it reads its data file (one JSON tree, as the database holds it) on each request, walks
 * the request's path into it and answers that node as JSON, or "null" where the tree has no such
 * node, as the database does. A request without an access token is refused (401), as the
 * database refuses one without auth. The app reaches it through the "firebase_db_url" setting
 * (string resource of the same name).
 * Run: java -cp <gson.jar> stubs/solartermhost/SolarTermHost.java [data file]
 */
public final class SolarTermHost implements AutoCloseable {

    public static final Path DEFAULT_DATA = Paths.get("stubs", "solartermhost", "database.json");

    private final HttpServer server;
    private final Path dataFile;

    /** Starts serving the data file on a free port of 127.0.0.1. */
    public SolarTermHost(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the app's firebase_db_url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        String query = exchange.getRequestURI().getRawQuery();
        if (!"GET".equals(exchange.getRequestMethod()) || !path.endsWith(".json")) {
            send(exchange, 404, "{\"error\":\"Not found\"}");
            return;
        }
        if (query == null || !query.matches("(.*&)?access_token=[^&]+(&.*)?")) {
            send(exchange, 401, "{\"error\":\"Permission denied\"}");
            return;
        }
        JsonElement node = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : null;
            node = object == null ? null : object.get(key);
        }
        send(exchange, 200, node == null ? "null" : node.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SolarTermHost host = new SolarTermHost(args.length > 0 ? Paths.get(args[0]) : DEFAULT_DATA);
        System.out.println("Realtime Database host at " + host.baseUrl());
    }
}
