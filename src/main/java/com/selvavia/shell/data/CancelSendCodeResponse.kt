/*
 * Maps the JSON key cancel_id to a nullable field; cancelId returns an empty string when that key
 * is absent or null.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelSendCodeResponse(
    @SerializedName("cancel_id")
    private val _cancelId: String? = null
) : Parcelable {
    val cancelId: String
        get() = _cancelId.orEmpty()
}
