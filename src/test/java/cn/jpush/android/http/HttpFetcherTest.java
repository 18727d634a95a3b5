/*
 * Tests HttpFetcher against a one-thread HTTP server on the loopback address. The server answers a
 * chosen number of requests with a failure status, then answers 200 with a body. Each test starts
 * its own server, passes its URL and counts to requestWithRetry or downloadBytes, then checks the
 * final status, the bytes, or how many requests arrived. tearDown closes the server socket, which
 * also ends the server thread.
 */
package cn.jpush.android.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Push content downloads from a server on this machine: a failed try is retried, and bytes arrive
 * whole. The server reads past the request's headers, whose hidden names are empty in this copy.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpFetcherTest {
    private ServerSocket server;
    private String failure = "500 Error";
    /**
     * Volatile because the server thread writes it and the test thread reads it; it holds the
     * number of the latest request accepted.
     */
    private volatile int requests;

    @After
    public void tearDown() throws IOException {
        server.close();
    }

    /** Answers the failure (500) to the first requests, then 200 with the body. */
    private String serve(final int failures, final byte[] body) throws IOException {
        // Port 0 picks a free port; a backlog of 50 lets retries queue while one request is being
        // answered.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            for (int request = 1; ; request++) {
                try (Socket socket = server.accept()) {
                    requests = request;
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                    // Reads up to the blank line that ends the headers; a request body, if any, is
                    // left unread.
                    while (!in.readLine().isEmpty()) {
                        // the request line and headers
                    }
                    // Requests count from 1, so with failures at 2 the first two get the failure
                    // status and the third gets 200.
                    boolean fail = request <= failures;
                    OutputStream out = socket.getOutputStream();
                    out.write(((fail ? "HTTP/1.1 " + failure : "HTTP/1.1 200 OK") + "\r\nContent-Length: "
                            + (fail ? 0 : body.length) + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                    if (!fail) {
                        out.write(body);
                    }
                    out.flush();
                } catch (IOException closed) {
                    // Any IOException, such as accept failing once tearDown closes the socket,
                    // ends the loop and the thread.
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "http://localhost:" + server.getLocalPort() + "/content";
    }

    @Test
    public void requestIsRetriedUntilItSucceeds() throws IOException {
        // Two failure answers come first, so a final 200 means the call sent at least three
        // requests.
        assertEquals(200, HttpFetcher.requestWithRetry(serve(2, "ok".getBytes()), 1, 200).getResponseCode());
    }

    @Test
    public void bytesAreDownloaded() throws IOException {
        // 5000 bytes cycling through every byte value, so a short read or a wrong byte fails the
        // comparison.
        byte[] image = new byte[5000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        assertArrayEquals(image, HttpFetcher.downloadBytes(serve(0, image), 1, 200, 0));
    }

    @Test
    public void aMissingFileIsAskedForOnceInEachTry() throws IOException {
        // With 404 and 100 failures, every request fails: downloadBytes returns null, and the
        // server counts exactly four requests in all.
        failure = "404 Not Found";
        assertNull(HttpFetcher.downloadBytes(serve(100, new byte[0]), 1, 200, 0));
        assertEquals(4, requests);
    }
}
