// Stand-in for SafeDK's creative inspection: no inspection, the stream comes back wrapped in an f.
package com.safedk.android.analytics.brandsafety.creatives;

import com.safedk.android.internal.f;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {

    public static InputStream a(String sdk, String url, InputStream stream, Map<String, List<String>> headers) {
        return stream == null ? null : new f(stream);
    }
}
