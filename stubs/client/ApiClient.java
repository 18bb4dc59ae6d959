// Stand-in for a sign-in service's API client (sign-in services are not rebuilt): it only records
// whether it is connected and why it was disconnected.
package client;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void connect() {
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
