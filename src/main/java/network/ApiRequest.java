/*
 * Each send call starts a new thread that POSTs the JSON body and reads a JSON object reply. It
 * passes that reply, or any exception, to listener through a Handler on the main looper.
 */
package network;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a JSON body off the main thread and hands the answer, or the failure, to listener on the
 * main thread. listener may be set right after send.
 */
public class ApiRequest {
    public interface Listener {
        void onResponse(JSONObject answer);

        void onFailure(Exception error);
    }

    private final Handler handler;
    public Listener listener;

    public ApiRequest(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /** Sends body to url with the api key and the bearer token. */
    public void send(JSONObject body, String url, String key, String token) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Api-Key", key);
                connection.setRequestProperty("Authorization", "Bearer " + token);
                // Closing the output stream ends the request body before the response code is
                // read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299 becomes an IOException, so a 404 reaches onFailure
                // as "HTTP 404".
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    // A reply body that is not a JSON object throws a JSONException here, which
                    // the catch also sends to onFailure.
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                // listener is read when the posted task runs, not when send is called.
                this.handler.post(() -> this.listener.onResponse(answer));
            } catch (Exception e) {
                this.handler.post(() -> this.listener.onFailure(e));
            }
        }).start();
    }
}
