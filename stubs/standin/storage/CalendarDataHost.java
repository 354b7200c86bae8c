package standin.storage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the Firebase Storage host the calendar data archives are downloaded from
 * (GET {base}/{bucket}/o/calendarDataAssets%2F{version}%2Fjson_zip%2F{version}_android.zip?alt=media).
 * A small local HTTP server on 127.0.0.1: it answers every such request with a zip it builds from
 * the data files under its data folder (the year folders of src/main/assets), and 404 otherwise.
 * The app reaches it through the "calendar_data_host_url" setting (string resource of the same name).
 */
public final class CalendarDataHost implements AutoCloseable {
    private static final Pattern OBJECT = Pattern.compile(
            "/v0/b/[^/]+/o/calendarDataAssets/([^/]+)/json_zip/\\1_android\\.zip");

    private final HttpServer server;
    private final Path dataDir;

    /** Starts serving dataDir on a free port of 127.0.0.1. */
    public CalendarDataHost(File dataDir) throws IOException {
        this.dataDir = dataDir.toPath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the app's host setting, e.g. http://127.0.0.1:40123/v0/b/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v0/b/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        Matcher matcher = OBJECT.matcher(path);
        byte[] body;
        int status;
        if ("GET".equals(exchange.getRequestMethod()) && matcher.matches()) {
            body = zipOfDataFiles();
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
        } else {
            body = "{\"error\":{\"code\":404,\"message\":\"Not Found.\"}}".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Every file under the data folder, by its path relative to it (e.g. "26/26_cal"). */
    private byte[] zipOfDataFiles() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> files;
        try (Stream<Path> walk = Files.isDirectory(dataDir) ? Files.walk(dataDir) : Stream.empty()) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(dataDir.relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
