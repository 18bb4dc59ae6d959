package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private final Map<String, String> seen = new HashMap<>();
    private final Object[] result = new Object[1];

    @Test
    public void postsTheBodyWithKeyAndTokenAndHandsOnAnswerOrFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("key", exchange.getRequestHeaders().getFirst("Api-Key"));
            seen.put("auth", exchange.getRequestHeaders().getFirst("Authorization"));
            seen.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"link\":\"http://files/sub.srt\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            send(url + "/download");
            assertEquals("POST", seen.get("method"));
            assertEquals("the-key", seen.get("key"));
            assertEquals("Bearer the-token", seen.get("auth"));
            assertEquals("application/json", seen.get("type"));
            assertEquals(7, new JSONObject(seen.get("body")).getInt("file_id"));
            assertEquals("http://files/sub.srt", ((JSONObject) result[0]).getString("link"));

            send(url + "/missing");
            assertTrue(result[0] instanceof Exception);
            send("");
            assertTrue(result[0] instanceof Exception);
        } finally {
            server.stop(0);
        }
    }

    private void send(String url) throws Exception {
        result[0] = null;
        ApiRequest request = new ApiRequest(RuntimeEnvironment.getApplication());
        request.send(new JSONObject().put("file_id", 7), url, "the-key", "the-token");
        request.listener = new ApiRequest.Listener() {
            @Override
            public void onResponse(JSONObject answer) {
                result[0] = answer;
            }

            @Override
            public void onFailure(Exception error) {
                result[0] = error;
            }
        };
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
