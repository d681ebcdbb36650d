package com.lg.ndownload;

public class DownloadDefaults {

    /**
     * 20 MiB, 20,971,520 bytes.
     */
    public static long DEFAULT_BLOCK_LENGTH = 20L*(1024L*1024L);

    protected static final int DEFAULT_TIMEOUT_MS = 2000;
    /*
     * 下载发生错误时尝试重连
     * retry limit when download error happens
     */
    protected static final int DEFAULT_RETRY_LIMIT = 5;

    protected static final int DEFAULT_THREAD_COUNT = 1;

}
