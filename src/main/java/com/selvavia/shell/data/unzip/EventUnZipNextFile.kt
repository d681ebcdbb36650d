/*
 * Event pairing a task id with the unzip path of its next file.
 */
package com.selvavia.shell.data.unzip

data class EventUnZipNextFile(val id: String, val unzipPath: String)
