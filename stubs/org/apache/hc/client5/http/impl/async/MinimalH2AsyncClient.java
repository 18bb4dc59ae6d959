// Stand-in for httpclient5's MinimalH2AsyncClient: b is its resolver of a host's connection
// config; the minimal client sets none (null), so its pool keeps its own settings.
package org.apache.hc.client5.http.impl.async;

import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.core5.http.HttpHost;

public final class MinimalH2AsyncClient {
    public static ConnectionConfig b(HttpHost host) {
        return null;
    }
}
