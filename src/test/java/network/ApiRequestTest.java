package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private volatile Headers headers;
    private volatile String body;
    private Object result;

    @Test
    public void postsTheBodyWithKeyAndTokenAndHandsOnAnswerOrFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            body = exchange.getRequestMethod() + new String(exchange.getRequestBody().readAllBytes());
            byte[] answer = "{\"link\":\"http://files/sub.srt\"}".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            send(url + "/download");
            assertEquals("POST{\"file_id\":7}", body);
            assertEquals("the-key", headers.getFirst("Api-Key"));
            assertEquals("Bearer the-token", headers.getFirst("Authorization"));
            assertEquals("http://files/sub.srt", ((JSONObject) result).getString("link"));
            send(url + "/missing");
            assertTrue(result instanceof Exception);
        } finally {
            server.stop(0);
        }
    }

    private void send(String url) throws Exception {
        result = null;
        ApiRequest request = new ApiRequest(RuntimeEnvironment.getApplication());
        request.send(new JSONObject().put("file_id", 7), url, "the-key", "the-token");
        request.listener = new ApiRequest.Listener() {
            public void onResponse(JSONObject answer) {
                result = answer;
            }

            public void onFailure(Exception error) {
                result = error;
            }
        };
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
