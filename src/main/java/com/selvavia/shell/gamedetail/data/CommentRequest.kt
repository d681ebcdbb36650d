/*
 * Request body for posting a comment, holding the text, star rating and device details. Every
 * Device field is nullable and defaults to null, so callers set only the fields they have.
 */
package com.selvavia.shell.gamedetail.data

data class CommentRequest(
    val content:String,
    val star:Int,
    val device:Device
) {
    data class Device(
        val os: String? = null,
        val mac: String? = null,
        val model: String? = null,
        val manufacturer: String? = null,
        val android_sdk: Int? = null,
        val android_version: String? = null,
        val network: String? = null,
        val android_id: String? = null,
        val real_port: String? = null,
        val gamespace_version: String? = null,
        val rom: String? = null,
        val ad_sdk_version: String? = null
    )
}
