/*
 * States of a create-or-update certification call. Only Success carries a real verification
 * system. Failed exposes the error's data as text, its toast, and isLocal, which is true for any
 * code other than 403015.
 */
package com.network.data

import com.network.utils.Error

sealed class CreateOrUpdateCertResult(
    val verificationSystem: String
) {

    companion object {
        private const val ACCOUNT_ERROR_CODE = 403015
    }

    object Loading : CreateOrUpdateCertResult("")

    data class Success(private val _verificationSystem: String) :
        CreateOrUpdateCertResult(_verificationSystem)

    data class Failed(val error: Error) : CreateOrUpdateCertResult("") {

        val data = error.data?.toString() ?: ""

        val toast = error.toast

        val isLocal = error.code != ACCOUNT_ERROR_CODE

    }

}
