/*
 * Checks AdMuingNetworkBridge against a local HttpServer: on a 200 path the returned stream is
 * recorded in NetworkBridge.a under its connection until disconnect removes it, while a 404 path
 * yields its code, a FileNotFoundException from the stream call, and no record.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMuingNetworkBridgeTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and open reads the real one back from the
        // server address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "creative".getBytes();
            // Only the /ad path gets 200, and every other path gets 404 with the same body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ad") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
    }

    @Test
    public void okResponseIsReadRecordedAndReleasedOnDisconnect() throws Exception {
        HttpURLConnection conn = open("/ad");
        assertEquals(200, AdMuingNetworkBridge.httpUrlConnectionGetResponseCode(conn));
        InputStream stream = AdMuingNetworkBridge.urlConnectionGetInputStream(conn);
        assertEquals("creative", new String(stream.readAllBytes()));
        // assertSame shows the map holds the exact object returned, keyed by its connection.
        assertSame(stream, NetworkBridge.a.get(conn));
        AdMuingNetworkBridge.httpUrlConnectionDisconnect(conn);
        assertFalse(NetworkBridge.a.containsKey(conn));
        // A second disconnect, after the entry is gone, must complete without throwing.
        AdMuingNetworkBridge.httpUrlConnectionDisconnect(conn);
    }

    @Test
    public void errorResponseGivesItsCodeAndAFailedStreamThatIsNotRecorded() throws Exception {
        HttpURLConnection conn = open("/missing");
        assertEquals(404, AdMuingNetworkBridge.httpUrlConnectionGetResponseCode(conn));
        assertThrows(FileNotFoundException.class, () -> AdMuingNetworkBridge.urlConnectionGetInputStream(conn));
        // The failed call leaves nothing behind in the map.
        assertFalse(NetworkBridge.a.containsKey(conn));
        AdMuingNetworkBridge.httpUrlConnectionDisconnect(conn);
    }
}
