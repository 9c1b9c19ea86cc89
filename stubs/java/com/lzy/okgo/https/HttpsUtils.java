// Stand-in for OkGo 3.x (not served here): TLS set-up that trusts the given X.509 certificates, written from the project's callers.
package com.lzy.okgo.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /** Trusts exactly the certificates read from the streams (each may hold several); closes them. */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int index = 0;
            // With no streams, the key store stays empty, so this stub trusts no server
            // certificate. OkGo's HttpsUtils instead falls back to a trust manager that accepts
            // every certificate when it is given none.
            for (InputStream in : certificates) {
                try {
                    for (Certificate certificate : factory.generateCertificates(in)) {
                        keyStore.setCertificateEntry("cert" + index++, certificate);
                    }
                } finally {
                    in.close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalArgumentException("cannot read certificates", e);
        }
    }
}
