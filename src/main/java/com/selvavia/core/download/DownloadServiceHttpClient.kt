/*
 * Adds a device header to a download request only when the request meta carries a non-empty
 * header_device_id, enable_download_header_param equal to "true", and a URL containing the
 * download host.
 */
package com.selvavia.core.download

import com.lg.download.http.HttpUrlConnectionClient

import java.util.HashMap

class DownloadServiceHttpClient: HttpUrlConnectionClient() {

    override fun addHeader(url: String, meta: HashMap<String, String>) {
        val deviceId = meta["header_device_id"] ?: ""
        val enableDownloadHeaderParam = meta["enable_download_header_param"] ?: ""
        if (deviceId.isNotEmpty() && "true" == enableDownloadHeaderParam && url.contains("download.example")) {
            println("haha deviceid = $deviceId")
            mConnection.setRequestProperty("device", deviceId)
        }
    }

}
