/*
 * Parcelable response carrying the verification system from the JSON key verification_system.
 */
package com.belrofen.sdk.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCertificationResponse(
    @SerializedName(value = "verification_system") private val _verificationSystem: String? = null
) : Parcelable {

    /**
     * Returns an empty string when that key was missing or null, so callers never receive null.
     */
    fun getVerificationSystem(): String {
        return _verificationSystem ?: ""
    }
}
