/*
 * States of a game certification check. Failed parses its throwable with toJSONObject and exposes
 * the code field, which is null when the body or the key is absent.
 */
package com.network.data

import com.network.utils.toJSONObject

sealed class GameCheckCertResult {

    object Loading : GameCheckCertResult()

    object Success : GameCheckCertResult()

    object FailedUnCert : GameCheckCertResult()

    object FailedTeenager : GameCheckCertResult()

    data class Failed(val error: Throwable?) : GameCheckCertResult() {

        private val errorBody = error.toJSONObject()

        val code = errorBody?.opt("code")

    }

}
