/*
 * An SSLSocketFactory that builds its own SSLContext from the given key managers, trust managers
 * and random source, then delegates to that context's factory. Every createSocket overload passes
 * its result through enableTls, which sets the enabled protocols on each SSLSocket to TLSv1,
 * TLSv1.1 and TLSv1.2. Cipher suite queries go straight to the delegate unchanged. The delegate is
 * set once in the constructor and never replaced, so every socket comes from the same context.
 */
package com.draletro.play.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    public TlsSocketFactory(KeyManager[] keyManagers, TrustManager[] trustManagers,
                            SecureRandom secureRandom) throws KeyManagementException, NoSuchAlgorithmException {
        // The context is requested under the "TLSv1" name; the protocol list each socket may use
        // is set later, one socket at a time, in enableTls.
        SSLContext ssl = SSLContext.getInstance("TLSv1");
        // Under the JSSE rules, passing null for either manager array or for the random source
        // makes the context use the installed defaults.
        ssl.init(keyManagers, trustManagers, secureRandom);
        delegate = ssl.getSocketFactory();
    }

    private Socket enableTls(Socket socket) {
        // Non-SSL sockets and null are returned unchanged; if the platform does not support one of
        // the listed protocols, setEnabledProtocols throws IllegalArgumentException.
        if (null != socket && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1","TLSv1.1","TLSv1.2"});
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // This socket is still unconnected, and the protocol list is set before the caller
        // connects it.
        return enableTls(delegate.createSocket());
    }


    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over the existing socket s, and autoClose decides whether closing the TLS
        // socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }
}
