package cn.jiguang.device3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * The trust manager and the file helpers. Their certificate and charsets are hidden and empty in
 * this copy: no chain is trusted, no line is read and no file is zipped; a host name goes to the
 * platform's check.
 */
@RunWith(RobolectricTestRunner.class)
public class Device3Test {

    @Test
    public void chainIsRefusedAndAHostNameWithoutItsCertificateIsRefused() {
        CertTrustManager trust = new CertTrustManager();
        try {
            trust.checkServerTrusted(new X509Certificate[0], "RSA");
            fail("a chain was trusted without the embedded certificate");
        } catch (Exception expected) {
        }
        // a host that showed no certificate for its name
        SSLSession noPeer = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[]{SSLSession.class},
                (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("no peer certificate");
                });
        assertFalse(trust.verify("push.example", noPeer));
    }

    @Test
    public void linesAndZipEndInTheFailurePath() throws IOException {
        assertTrue(FileUtils.readLines(new ByteArrayInputStream(" a \n\nb\n".getBytes())).isEmpty());
        File dir = Files.createTempDirectory("zip").toFile();
        File file = new File(dir, "report.txt");
        Files.write(file.toPath(), "report".getBytes());
        try {
            FileUtils.zipFiles(Collections.singletonList(file), new File(dir, "report.zip"));
            fail("zipped without an entry charset");
        } catch (IOException expected) {
        }
    }
}
