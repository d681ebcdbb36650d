/*
 * Parcelable value holding mobile, code and cancelId (sent as cancel_id); all three are required
 * non-null strings.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelVerifyCodeRequest(
    val mobile: String,
    val code: String,
    @SerializedName("cancel_id")
    val cancelId: String,
) : Parcelable
