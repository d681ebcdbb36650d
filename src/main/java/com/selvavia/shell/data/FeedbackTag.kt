package com.selvavia.shell.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A feedback reason: tagName is shown and logged, tagType is sent to the server.
 */
@Parcelize
data class FeedbackTag(
    val tagName: String,
    val tagType: String,
    var checked: Boolean = false
) : Parcelable
