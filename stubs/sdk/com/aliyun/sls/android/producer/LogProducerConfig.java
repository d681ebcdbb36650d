// Stand-in for the Aliyun Log Service producer's config (com.aliyun.sls.android.producer.LogProducerConfig).
// Only the log store and the persistent file path matter to the stand-in; the network settings are kept, unused.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logStore;
    String persistentFilePath;

    /**
     * Both key arguments are dropped, and below only setPersistentFilePath stores anything. The
     * real config applies every setting, keys included, to the producer it builds.
     */
    public LogProducerConfig(String endpoint, String project, String logStore, String accessKeyId, String accessKeySecret) {
        this.endpoint = endpoint;
        this.project = project;
        this.logStore = logStore;
    }

    public void setPersistentFilePath(String path) { persistentFilePath = path; }
    public void setPersistent(int v) {}
    public void setPersistentForceFlush(int v) {}
    public void setPersistentMaxFileCount(int v) {}
    public void setPersistentMaxFileSize(int v) {}
    public void setPersistentMaxLogCount(int v) {}
    public void setConnectTimeoutSec(int v) {}
    public void setSendTimeoutSec(int v) {}
    public void setDestroyFlusherWaitSec(int v) {}
    public void setDestroySenderWaitSec(int v) {}
    public void setMaxLogDelayTime(int v) {}
    public void setDropDelayLog(int v) {}
    public void setDropUnauthorizedLog(int v) {}
    public void setNtpTimeOffset(int v) {}
    public void setPacketLogBytes(int v) {}
    public void setPacketLogCount(int v) {}
    public void setPacketTimeout(int v) {}
    public void setMaxBufferLimit(int v) {}
    public void setSendThreadCount(int v) {}
}
