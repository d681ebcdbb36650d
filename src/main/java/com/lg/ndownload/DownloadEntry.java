/*
 * Serializable record of one download's state: identity, URL, total and downloaded byte counts,
 * and three per-block maps keyed by block index holding ranges, downloaded amounts and completion
 * flags.
 */
package com.lg.ndownload;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public class DownloadEntry implements Serializable {

    public int blockCount;

    public long currentLength;// current downloaded bytes

    public long contentLength;// total content length

    public String id;// task identity

    public String url;// task url

    public long blockLength;

    public HashMap<Integer, Pair2<Long, Long>> blockRanges;

    public HashMap<Integer, Long> blockDownloadedRanges;

    public HashMap<Integer, Boolean> blockCompletions;

    public boolean isRangeSupported;

    private DownloadEntry(String id, String url) {
        this.id = id;
        this.url = url;
        blockRanges = new HashMap<>();
        blockDownloadedRanges = new HashMap<>();
        blockCompletions = new HashMap<>();
    }

    public static DownloadEntry obtain(String id, String url) {
        return new DownloadEntry(id, url);
    }

    public int downloadThreadSize; // running thread size

    /**
     * Equality reduces to matching hashCode, and hashCode comes from id alone, so entries with the
     * same id compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj.hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Zeroes currentLength and sets blockRanges to null, so code reading blockRanges afterwards
     * must reassign it first; the other two maps are kept.
     */
    public void reset() {
        this.currentLength = 0;
        blockRanges = null;
    }

    @NonNull
    @Override
    public String toString() {
        return id + " is " + currentLength + "/" + contentLength;
    }

}
