/*
 * Declares the TLS hooks an implementation supplies: a socket factory, ConnectionSpec and protocol
 * handling, and a text form of a RequestSpec.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionSpec;

/**
 * Hook for TLS socket handling.
 */
public interface TlsSocketProvider {
    SSLSocketFactory getSocketFactory();
    void applyConnection(ConnectionSpec connection);
    void configureProtocols(ConnectionSpec connection, String[] protocols);
    String selectProtocol(ConnectionSpec connection, String[] protocols);
    String describeRequest(RequestSpec requestSpec);
}
