package com.safedk.android.internal.partials;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instrumented connection and the stream recorded for it, until it disconnects.
 */
public class NetworkBridge {

    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();
}
