// Stand-in for httpclient5's H2AsyncClientBuilder: d is its resolver of a host's connection
// config, which gives the default config.
package org.apache.hc.client5.http.impl.async;

import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.core5.http.HttpHost;

public final class H2AsyncClientBuilder {
    public static ConnectionConfig d(HttpHost host) {
        return ConnectionConfig.DEFAULT;
    }
}
