// Stand-in for the Aliyun Log Service producer's record (com.aliyun.sls.android.producer.Log).
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    final Map<String, String> contents = new LinkedHashMap<>();
    final long time = System.currentTimeMillis();

    public void putContent(String key, String value) {
        contents.put(key, value);
    }
}
