/*
 * Wraps URLConnection calls made for the "com.admuing" network: each wrapper logs, makes the real
 * call, and passes successful responses or opened input streams to CreativeInfoManager.a with the
 * URL and headers. urlConnectionGetInputStream returns whatever stream CreativeInfoManager.a hands
 * back. When that stream is an f on an HttpURLConnection, it stores the pair in NetworkBridge.a
 * keyed by the connection. httpUrlConnectionDisconnect later removes that entry and calls a() on
 * the stream before the real disconnect.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * This class contains the logic to instrument network calls from the app.
 */
public class AdMuingNetworkBridge {

    /**
     * Begin instrument URLConnection
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection thisHttpURLConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = thisHttpURLConnection.getResponseCode();
        // Only 2xx codes go further: 200 and 299 qualify, while 304 or 404 are returned with no
        // other work.
        if (responseCode >= 200 && responseCode < 300) {
            String url = thisHttpURLConnection.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);

            // The stream opened here is passed on and the return value of CreativeInfoManager.a is
            // discarded, so the caller gets back only the response code.
            CreativeInfoManager.a("com.admuing", url, thisHttpURLConnection.getInputStream(),
                    thisHttpURLConnection.getHeaderFields());
        }

        return responseCode;
    }

    public static InputStream urlConnectionGetInputStream(URLConnection thisUrlConnection) throws IOException {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String url = thisUrlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);

        // Headers are read before getInputStream, so they are already taken even if opening the
        // stream then throws.
        Map<String, List<String>> headers = thisUrlConnection.getHeaderFields();

        InputStream inputStream;
        try {
            inputStream = thisUrlConnection.getInputStream();
        } catch (Throwable e){
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }
        // A failed getInputStream is logged and rethrown, so the caller gets the same exception.
        inputStream = CreativeInfoManager.a("com.admuing", url, inputStream, headers);
        // The pair is stored only when the connection is HTTP and the returned stream is an f;
        // otherwise disconnect finds nothing to clean up.
        if (thisUrlConnection instanceof HttpURLConnection && inputStream instanceof f) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + thisUrlConnection + " and stream: " + inputStream);
            f safeDKUrlConnectionInputStream = (f) inputStream;
            NetworkBridge.a.put((HttpURLConnection) thisUrlConnection, safeDKUrlConnectionInputStream);
            safeDKUrlConnectionInputStream.a((HttpURLConnection) thisUrlConnection);
        }
        return inputStream;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection thisHttpURLConnection) {
        Logger.d("AdMuingNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AdMuingNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // Any Throwable from the lookup or from a() is swallowed, so the real disconnect below
        // still runs.
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // remove both fetches and drops the entry, so a second disconnect on the same
            // connection gets null and skips a().
            f safeDKUrlConnectionInputStream = NetworkBridge.a.remove(thisHttpURLConnection);
            if (safeDKUrlConnectionInputStream != null) {
                safeDKUrlConnectionInputStream.a();
            }
        } catch (Throwable e){

        }
        thisHttpURLConnection.disconnect();
    }

}
