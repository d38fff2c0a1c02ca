// Stand-in for SafeDK's tracked stream: reads through the stream it wraps and keeps its connection.
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {

    private HttpURLConnection connection;

    public f(InputStream in) {
        super(in);
    }

    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void a() {
        connection = null;
    }
}
