// Stand-in for the Yt SDK's com.draletro.ui.ssl.SslConfig (not in the tree): the TLS setup HttpUtils asks for, built from the tree's TrustAllManager and AllowAllHostnameVerifier (both defer to the platform's checks).
package com.draletro.ui.ssl;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SslConfig {
    private static final X509TrustManager TRUST_MANAGER = new TrustAllManager();

    private SslConfig() {
    }

    public static X509TrustManager getTrustManager() {
        return TRUST_MANAGER;
    }

    public static SSLSocketFactory getSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {TRUST_MANAGER}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new AllowAllHostnameVerifier();
    }
}
