package com.selvavia.core.xapk

import com.selvavia.core.download.DownloadEntity

/**
 * XapkUnzipThread calls these from its own worker thread, not the UI thread. A run normally ends
 * with one of onCancel, onFailure or onSuccess.
 */
interface IXapkUnzipListener {
    /**
     * XAPK安装包包解压取消
     * @param downloadEntity 下载实体
     */
    fun onCancel(downloadEntity: DownloadEntity)

    /**
     * XAPK安装包包解压失败
     * @param downloadEntity 下载实体
     * @param exception 失败原因
     */
    fun onFailure(downloadEntity: DownloadEntity, exception: Exception)

    /**
     * 获取到一个解压的文件
     * @param downloadEntity 下载实体
     * @param unzipPath 解压后的文件路径
     */
    fun onNext(downloadEntity: DownloadEntity, unzipPath: String)

    /**
     * 解压进度
     * @param downloadEntity 下载实体
     * @param unzipPath 解压后的文件路径
     * @param unzipSize 解压文件总大小
     * @param unzipProgress 解压文件大小
     */
    fun onProgress(
        downloadEntity: DownloadEntity,
        unzipPath: String,
        unzipSize: Long,
        unzipProgress: Long
    )

    /**
     * XAPK安装包包解压成功
     * @param downloadEntity 下载实体
     */
    fun onSuccess(downloadEntity: DownloadEntity)

}
