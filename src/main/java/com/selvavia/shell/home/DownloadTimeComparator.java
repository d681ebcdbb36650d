/*
 * Orders download entities newest first by their sorting time, by comparing the second argument
 * against the first; entities whose time is null sort last.
 */
package com.selvavia.shell.home;

import com.selvavia.core.download.DownloadEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// 按排序时间倒序
public final class DownloadTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((DownloadEntity)b).getTimeForSorting(), ((DownloadEntity)a).getTimeForSorting());
    }
}
