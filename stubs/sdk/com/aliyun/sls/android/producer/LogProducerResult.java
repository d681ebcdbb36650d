// Stand-in for the Aliyun Log Service producer's result codes (com.aliyun.sls.android.producer.LogProducerResult).
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LogProducerOK, LogProducerInvalid, LogProducerWriteError;

    public static LogProducerResult fromInt(int code) {
        return code >= 0 && code < values().length ? values()[code] : LogProducerInvalid;
    }
}
