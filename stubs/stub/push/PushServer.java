// Stand-in for the push (FCM legacy HTTP) server: a local server that checks topic sends and answers like one.
package stub.push;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class PushServer {

    public static final String PATH = "/fcm/send";

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final AtomicLong messageIds = new AtomicLong();

    // Starts on the loopback address with a free port.
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // The send address, e.g. for System property fcm.url.
    public synchronized String url() {
        if (server == null) {
            throw new IllegalStateException("Server is not started");
        }
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress() instanceof Inet6Address
                ? "[" + address.getHostString() + "]" : address.getHostString();
        return "http://" + host + ":" + address.getPort() + PATH;
    }

    // Bodies of the requests received so far, oldest first.
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                reply(exchange, 405, "text/plain", "POST only");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                requests.add(body);
            }
            // No Authorization key is checked, where FCM answers 401 without a valid one; only
            // JSON is taken, though the FCM legacy API also takes form-encoded plain text.
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("application/json")) {
                reply(exchange, 400, "text/plain", "Content-Type must be application/json");
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                reply(exchange, 400, "text/plain", "JSON_PARSING_ERROR");
                return;
            }
            reply(exchange, 200, "application/json", answer(request).toString());
        } finally {
            exchange.close();
        }
    }

    // Success for a "to" of "/topics/<name>" with a "data" object; otherwise a failure result.
    private JsonObject answer(JsonObject request) {
        JsonElement to = request.get("to");
        String error = null;
        // Only topic targets pass here, while FCM also accepts registration tokens in to; a data
        // object is required, though FCM also sends notification-only messages.
        if (to == null || !to.isJsonPrimitive() || !to.getAsJsonPrimitive().isString()
                || !to.getAsString().startsWith("/topics/") || to.getAsString().length() == "/topics/".length()) {
            error = "InvalidRegistration";
        } else if (request.get("data") == null || !request.get("data").isJsonObject()) {
            error = "InvalidDataKey";
        }
        JsonObject result = new JsonObject();
        if (error == null) {
            result.addProperty("message_id", "m" + messageIds.incrementAndGet());
        } else {
            result.addProperty("error", error);
        }
        // Topic sends get a results array here, while FCM answers a topic send with just a
        // top-level message_id or error.
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", error == null ? 1 : 0);
        reply.addProperty("failure", error == null ? 0 : 1);
        reply.add("results", results);
        return reply;
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
