/*
 * Parcelable response read by Gson from the verification_system key, which may be absent.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCertificationResponse(
    @SerializedName("verification_system")
    private val _verificationSystem: String? = null
) : Parcelable {

    /**
     * Yields an empty string instead of null when the key was missing.
     */
    val verificationSystem: String
        get() = _verificationSystem.orEmpty()
}
