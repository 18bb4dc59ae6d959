// Stand-in for a sign-in service's sign-out step (not rebuilt): the connection it signs out.
package signout;

import connection.ClientConnection;

public class SignOutTask {
    public final ClientConnection connection;

    public SignOutTask(ClientConnection connection) {
        this.connection = connection;
    }
}
