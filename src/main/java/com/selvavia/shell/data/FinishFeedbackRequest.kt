/*
 * Parcelable request; Gson writes commitId, type and reason under the keys cancel_commit_id,
 * feedback_type and feedback_reason.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinishFeedbackRequest(
    @SerializedName("cancel_commit_id") val commitId: String,
    @SerializedName("feedback_type") val type: String,
    @SerializedName("feedback_reason") val reason: String,
) : Parcelable
