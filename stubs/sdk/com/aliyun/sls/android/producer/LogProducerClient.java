// Stand-in for the Aliyun Log Service producer (com.aliyun.sls.android.producer.LogProducerClient):
// sends nothing; appends each record as one JSON line to the config's persistent file.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * The flush argument is ignored, and the callback below runs before addLog returns. The real
     * producer sends records in the background and calls back later with the server's request id.
     */
    public synchronized LogProducerResult addLog(Log log, int flush) {
        LogProducerResult result;
        String error = null;
        String line = "";
        if (log == null || config.persistentFilePath == null) {
            result = LogProducerResult.LogProducerInvalid;
        } else {
            try (Writer w = new FileWriter(config.persistentFilePath, true)) {
                JSONObject record = new JSONObject();
                record.put("__logstore__", config.logStore);
                record.put("__time__", log.time / 1000);
                for (Map.Entry<String, String> e : log.contents.entrySet()) {
                    record.put(e.getKey(), e.getValue());
                }
                line = record + "\n";
                w.write(line);
                result = LogProducerResult.LogProducerOK;
            } catch (IOException | org.json.JSONException e) {
                result = LogProducerResult.LogProducerWriteError;
                error = e.toString();
            }
        }
        if (callback != null) {
            callback.onCall(result.ordinal(), null, error, line.length(), line.length());
        }
        return result;
    }
}
