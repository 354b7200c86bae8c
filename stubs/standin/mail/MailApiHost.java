package standin.mail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the feedback mail API (SparkPost's transmissions endpoint,
 * POST {base}api/v1/transmissions with the API key in the Authorization header). A small local
 * HTTP server on 127.0.0.1: it checks the key and the mail (a sender address and at least one
 * recipient), writes each accepted mail to its outbox folder as {id}.json and answers
 * {"results":{"total_rejected_recipients":0,"total_accepted_recipients":n,"id":id}};
 * a wrong key gets 401, a mail without sender or recipients 422. The app reaches it through the
 * "mail_api_url" setting (string resource of the same name).
 */
public final class MailApiHost implements AutoCloseable {

    private final HttpServer server;
    private final String apiKey;
    private final File outbox;

    /** Starts on a free port of 127.0.0.1, accepting mails sent with apiKey into outbox. */
    public MailApiHost(String apiKey, File outbox) throws IOException {
        this.apiKey = apiKey;
        this.outbox = outbox;
        outbox.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/transmissions", this::handle);
        server.start();
    }

    /** The value for the app's "mail_api_url" setting, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The mails accepted so far, oldest first. */
    public List<JSONObject> sentMails() throws Exception {
        List<JSONObject> mails = new ArrayList<>();
        File[] files = outbox.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                mails.add(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        return mails;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            String request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = error("Method not allowed");
            } else if (!apiKey.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                answer = error("Unauthorized.");
            } else {
                JSONObject mail = new JSONObject(request);
                JSONArray recipients = mail.optJSONArray("recipients");
                JSONObject content = mail.optJSONObject("content");
                String from = content == null ? "" : content.optJSONObject("from") == null ? "" : content.getJSONObject("from").optString("email");
                if (recipients == null || recipients.length() == 0 || from.isEmpty()) {
                    status = 422;
                    answer = error("required field is missing");
                } else {
                    String id;
                    synchronized (this) {
                        id = String.format("%06d", outbox.list().length + 1);
                        Files.write(new File(outbox, id + ".json").toPath(), request.getBytes(StandardCharsets.UTF_8));
                    }
                    status = 200;
                    answer = new JSONObject().put("results", new JSONObject()
                            .put("total_rejected_recipients", 0)
                            .put("total_accepted_recipients", recipients.length())
                            .put("id", id)).toString();
                }
            }
        } catch (Exception e) {
            status = 400;
            answer = error(String.valueOf(e.getMessage()));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", message))).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
