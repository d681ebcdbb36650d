/*
 * Reads cancel_commit_id from a JSON reply into a nullable field; cancelCommitId returns an empty
 * string when that key is missing or null.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelVerifyCodeResponse(
    @SerializedName("cancel_commit_id")
    private val _cancelCommitId: String? = null
) : Parcelable {
    val cancelCommitId: String
        get() = _cancelCommitId.orEmpty()
}
