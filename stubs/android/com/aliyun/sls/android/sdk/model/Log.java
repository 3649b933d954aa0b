// Stand-in for the Aliyun log service client's Log (not served on Maven Central): one log entry's key/value pairs.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    public final Map<String, String> content = new LinkedHashMap<String, String>();

    public void PutContent(String key, String value) {
        content.put(key, value);
    }
}
