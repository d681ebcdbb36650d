/*
 * Plain value holder grouping a link string with its type and text.
 */
package com.selvavia.shell.data

data class DeepLinkEntity(
    val type: String,
    val link: String,
    val text: String
)
