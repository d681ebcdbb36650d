/*
 * Gson-parsed login result holding an access and a refresh token, each with an expiry and a value,
 * plus two optional cancellation flags; toMap turns the tokens into nested maps.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("refresh_token")
    val refreshToken: TokenData,
    @SerializedName("access_token")
    val accessToken: TokenData,
    @SerializedName("cancel_user_cancellation")
    private val _cancelUserCancellation: Boolean? = null,
    @SerializedName("reject_user_cancellation")
    private val _rejectUserCancellation: Boolean? = null
) {
    /**
     * A flag missing from the JSON leaves the backing field null, so this reads false.
     */
    val cancelUserCancellation: Boolean
        get() = _cancelUserCancellation ?: false

    val rejectUserCancellation: Boolean
        get() = _rejectUserCancellation ?: false

    /**
     * Leaves out both cancellation flags; each token becomes its own nested map.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "refreshToken" to refreshToken.toMap(),
            "accessToken" to accessToken.toMap()
        )
    }

    data class TokenData(
        val expire: Long,
        val value: String
    ) {

        fun toMap(): Map<String, Any> {
            return mapOf(
                "expire" to expire,
                "value" to value
            )
        }
    }
}
