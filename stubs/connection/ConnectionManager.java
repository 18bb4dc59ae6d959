// Stand-in for a sign-in service's connection manager (not rebuilt); the code only passes it on.
package connection;

public class ConnectionManager {
}
