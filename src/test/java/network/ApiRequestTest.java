/*
 * Checks one round trip of ApiRequest against a local HttpServer. The handler thread records the
 * method, the Api-Key, Authorization and Content-Type headers and the body as one string, then
 * replies with a small JSON object. The test thread waits until the listener has received that
 * object.
 */
package network;

import static org.junit.Assert.assertEquals;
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
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String request;
    private JSONObject answer;

    @Test
    public void postsTheBodyWithKeyAndTokenAndHandsOnTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, and the URL below reads
        // that port back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Headers headers = exchange.getRequestHeaders();
            request = exchange.getRequestMethod() + headers.getFirst("Api-Key") + headers.getFirst("Authorization")
                    + headers.getFirst("Content-Type") + new String(exchange.getRequestBody().readAllBytes());
            // org.json accepts keys without quotes and single-quoted values, so this parses to
            // link = sub.srt.
            byte[] body = "{link:'sub.srt'}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ApiRequest api = new ApiRequest(RuntimeEnvironment.getApplication());
        api.send(new JSONObject().put("file_id", 7), "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort(), "key", "token");
        api.listener = new ApiRequest.Listener() {
            public void onResponse(JSONObject json) {
                answer = json;
            }

            public void onFailure(Exception error) {
            }
        };
        // Polls for up to 500 × 10 ms, about five seconds, and idles the main looper each time so
        // the answer can reach the listener set just above.
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        // The pieces join with no separator: POST, key, "Bearer " plus the token,
        // application/json, then the serialized body.
        assertEquals("POSTkeyBearer tokenapplication/json{\"file_id\":7}", request);
        assertEquals("sub.srt", answer.getString("link"));
    }
}
