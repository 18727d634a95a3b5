/*
 * Validates server certificates by checking that they chain to one certificate embedded as text in
 * the string table. The constructor parses that certificate into an empty in-memory KeyStore,
 * initialises the platform TrustManagerFactory with it, and keeps the first X509TrustManager it
 * returns as delegate. Server checks and accepted issuers go to that delegate. Client checks only
 * log. Hostname checks are handed to the platform default verifier. The string table must be
 * decoded first, which class initialisation ensures before any constructor runs.
 */
package cn.jiguang.device3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import cn.jiguang.log.Logger;

public final class CertTrustManager implements HostnameVerifier, X509TrustManager {
    private static final String[] strings;
    /**
     * Stays null if the constructor's try block fails. In that case checkServerTrusted and
     * getAcceptedIssuers throw NullPointerException.
     */
    private X509TrustManager delegate;

    // Decodes the string table.
    static {
        String[] decoded = new String[7];
        String source = "";
        int step = -1;
        int slot = 0;

        outer:
        while(true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos;
            boolean decode;
            if(length <= 1 && length > 0) {
                pos = 0;
                decode = true;
            } else {
                pos = 0;
                decode = false;
            }

            while(true) {
                if(decode) {
                    // The key cycles through 105, 42, 21, 121 and 33 by index mod 5, one character
                    // per round, until pos reaches the length.
                    int next = pos;

                    while(true) {
                        char current = chars[pos];
                        int key;
                        switch(next % 5) {
                            case 0:
                                key = 105;
                                break;
                            case 1:
                                key = 42;
                                break;
                            case 2:
                                key = 21;
                                break;
                            case 3:
                                key = 121;
                                break;
                            default:
                                key = 33;
                                break;
                        }

                        chars[pos] = (char)(current ^ key);
                        next++;
                        if(length != 0) {
                            break;
                        }

                        pos = length;
                    }

                    pos = next;
                    decode = false;
                    continue;
                }

                // Starting at step -1, the default branch fills slot 0, each step fills the next
                // slot, and step 5 fills slot 6 and publishes the table.
                if(length <= pos) {
                    String value = (new String(chars)).intern();
                    switch(step) {
                        case 0:
                            decoded[slot] = value;
                            source = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            source = "";
                            step = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            source = "";
                            step = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            decoded[slot] = value;
                            source = "";
                            step = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            decoded[slot] = value;
                            slot = 6;
                            source = "";
                            step = 5;
                            continue outer;
                        case 5:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            source = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }

                decode = true;
            }
        }
    }

    // Builds a trust manager that trusts only the embedded certificate.
    public CertTrustManager() {
        try {
            // The certificate type comes from slot 4, and the PEM or DER text itself comes from
            // slot 5, read with the default charset.
            CertificateFactory factory = CertificateFactory.getInstance(strings[4]);
            InputStream certStream = new ByteArrayInputStream(strings[5].getBytes());
            X509Certificate certificate = (X509Certificate)factory.generateCertificate(certStream);
            certStream.close();
            KeyStore.TrustedCertificateEntry entry = new KeyStore.TrustedCertificateEntry(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before setEntry; loading with a null stream creates an
            // empty store, so the embedded certificate becomes its only entry.
            keyStore.load((InputStream)null, (char[])null);
            // Stored under the alias from slot 3 with no protection, as trusted-certificate
            // entries need none.
            keyStore.setEntry(strings[3], entry, (KeyStore.ProtectionParameter)null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // Only the first X509TrustManager is kept; if the factory returns none, delegate stays
            // null.
            for(int index = 0; index < trustManagers.length; ++index) {
                if(trustManagers[index] instanceof X509TrustManager) {
                    this.delegate = (X509TrustManager)trustManagers[index];
                    break;
                }
            }
        } catch (Exception e) {
            // Failures are printed rather than thrown, so construction always succeeds even when
            // no delegate is set.
            e.printStackTrace();
        }

    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Only logs and never throws, so no client chain is rejected.
        Logger.debug(strings[1], strings[6]);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Logger.debug(strings[1], strings[0]);
        // Throws CertificateException when the chain does not validate against the single stored
        // certificate.
        this.delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        Logger.debug(strings[1], strings[2]);
        return this.delegate.getAcceptedIssuers();
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Delegates to the process-wide default, so any replacement of that default also applies
        // here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
