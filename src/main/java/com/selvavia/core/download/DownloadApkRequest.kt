/*
 * Download task for one Apk; the second argument keeps an MD5 over game name, version and current
 * time from index 16 on, so repeated requests for one version differ.
 */
package com.selvavia.core.download

import android.content.Context
import com.lg.download.DownloadTask
import com.lg.download.Md5Hasher
import com.lg.download.http.HttpClient
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.GameMiscInfo

class DownloadApkRequest(
    var apk: Apk,
    var miscInfo: GameMiscInfo,
    pathToStore: String,
    pageName: String,
    resumable: Boolean,
    context: Context,
    httpClient: HttpClient
) : DownloadTask(
    apk.url,
    Md5Hasher.md5(apk.gameName + apk.version + System.currentTimeMillis()).substring(16),
    pathToStore,
    apk.gameId,
    pageName,
    resumable,
    context,
    httpClient
)
