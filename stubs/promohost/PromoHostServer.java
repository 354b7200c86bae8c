/*
 * Binds an HTTP server to the loopback address, and start both binds and runs it. The list file is
 * read again on each request, and every image is sent as image/png, whatever its kind.
 */
package promohost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the web host of the "More apps" promo list (the app's more_apps_url setting points
 * here, on 127.0.0.1). It serves more_apps.json from its data folder, with each "{host}" in it
 * replaced by its own base URL so the image links lead back to it, and the image files under
 * /images/.
 * Run: java stubs/promohost/PromoHostServer.java [port] [data folder]
 */
public final class PromoHostServer {

    public static final int DEFAULT_PORT = 47311;
    public static final Path DEFAULT_DATA = Paths.get("stubs", "promohost");

    private final HttpServer server;
    private final Path dataDir;

    private PromoHostServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/more_apps.json", this::serveList);
        server.createContext("/images/", this::serveImage);
    }

    public static PromoHostServer start(int port, Path dataDir) throws IOException {
        PromoHostServer host = new PromoHostServer(port, dataDir);
        host.server.start();
        return host;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serveList(HttpExchange exchange) throws IOException {
        String list = Files.readString(dataDir.resolve("more_apps.json")).replace("{host}", baseUrl());
        send(exchange, 200, "application/json; charset=utf-8", list.getBytes(StandardCharsets.UTF_8));
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        Path file = dataDir.resolve("images").resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(dataDir.resolve("images")) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        PromoHostServer host = start(port, data);
        System.out.println("Promo host at " + host.baseUrl() + "/more_apps.json");
    }
}
