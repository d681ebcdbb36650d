package com.selvavia.core.download

/** The status of a download entry, by the older name that some screens still use. */
typealias DownloadStatus = ApkStatus
