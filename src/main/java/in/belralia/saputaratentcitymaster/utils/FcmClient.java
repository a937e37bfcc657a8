/*
 * Turns every outcome of one POST into a String, so callers never see an exception. Each call
 * opens a fresh HttpURLConnection, writes the body, checks the status and reads the reply. The
 * finally block always disconnects.
 */
package in.belralia.saputaratentcitymaster.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a push request (JSON) to the push server and returns the reply body. Failures come back
 * as the texts NotificationTask checks: "Connection Time Out", "Time out", or a text starting
 * with "Error"; an empty reply comes back as "".
 *
 * Settings (System properties): fcm.url is the server address (default the FCM legacy send
 * endpoint), and fcm.connectTimeoutMs / fcm.readTimeoutMs the timeouts in milliseconds.
 */
public class FcmClient {

    private static final String DEFAULT_URL = "https://fcm.googleapis.com/fcm/send";

    private FcmClient() {
    }

    public static String sendMessage(String json) {
        HttpURLConnection connection = null;
        try {
            // Read on every call, so a property changed between sends, as the tests do, takes
            // effect on the next send.
            URL url = new URL(System.getProperty("fcm.url", DEFAULT_URL));
            connection = (HttpURLConnection) url.openConnection();
            // Integer.getInteger falls back to 15000 when the property is unset or not a number.
            connection.setConnectTimeout(Integer.getInteger("fcm.connectTimeoutMs", 15000));
            connection.setReadTimeout(Integer.getInteger("fcm.readTimeoutMs", 15000));
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is in UTF-8 bytes, not characters: "é" is one char but two bytes, and a
            // wrong length would break the request.
            connection.setFixedLengthStreamingMode(body.length);
            try {
                connection.connect();
            } catch (SocketTimeoutException e) {
                return "Connection Time Out";
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                // E.g. a 401 reply with message Unauthorized gives "Error 401: Unauthorized"; the
                // body is not read.
                return "Error " + status + ": " + connection.getResponseMessage();
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in).trim();
            }
        } catch (SocketTimeoutException e) {
            return "Time out";
        } catch (IOException | RuntimeException e) {
            return "Error: " + e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        // Decoding waits until all bytes are collected, so a multi-byte character split across two
        // 4096-byte reads stays intact.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }
}
