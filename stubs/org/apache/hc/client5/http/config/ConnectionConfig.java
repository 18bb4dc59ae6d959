// Stand-in for httpclient5's ConnectionConfig (no httpclient5 jar here): the settings of a
// connection; DEFAULT is the one the clients use when none is set.
package org.apache.hc.client5.http.config;

public final class ConnectionConfig {
    public static final ConnectionConfig DEFAULT = new ConnectionConfig();
}
