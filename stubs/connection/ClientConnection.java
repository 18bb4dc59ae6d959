// Stand-in for a sign-in service's connection (not rebuilt): resume() reconnects its client.
package connection;

import client.ApiClient;

public class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void resume() {
        client.connect();
    }
}
