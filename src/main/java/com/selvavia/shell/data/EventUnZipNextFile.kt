package com.selvavia.shell.data

/**
 * 下一个需要解压的路径
 */
data class EventUnZipNextFile(val id: String, val unzipPath: String)
