/*
 * Gift pack that Gson reads into nullable private fields, exposed through getters that replace
 * nulls with empty strings, zero or a default Me. Status, code and receipt are changed in place,
 * and sortCode ranks packs from those values. Parcelize generates its Parcel code.
 */
package com.selvavia.shell.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftPack(
    @SerializedName("_id") val _id: String? = null,
    @SerializedName("name") private val _name: String? = null,
    @SerializedName("type") private val _type: String? = null,
    @SerializedName("content") private val _content: String? = null,
    @SerializedName("start_time") private val _startTime: Long? = null,
    @SerializedName("end_time") private val _endTime: Long? = null,
    @SerializedName("code_remain") private val _codeRemain: Int? = null,
    @SerializedName("status") private var _status: String? = null,
    @SerializedName("code") private var _code: String? = null,
    @SerializedName("me") private var _me: Me? = null
) : Parcelable {

    companion object {
        const val TYPE_SPECIAL = "special"
        const val TYPE_UNIVERSAL = "universal"

        const val STATUS_EFFECT = "effect"
        const val STATUS_EXPIRE = "expire"
        const val STATUS_FINISH = "finish"
    }

    /**
     * Declared outside the constructor, so Parcelize skips it, and data-class equals and copy
     * ignore it.
     */
    var isLoading = false

    val id get() = _id ?: ""
    val name get() = _name ?: ""
    val type get() = _type ?: ""
    val content get() = _content ?: ""
    /**
     * Scales the raw value by 1000, e.g. 90 becomes 90000; a missing value gives 0.
     */
    val startTime get() = (_startTime ?: 0) * 1000
    val endTime get() = (_endTime ?: 0) * 1000
    val codeRemain: Int get() = _codeRemain?: 0
    val status get() = _status ?: ""
    val code get() = _code ?: ""
    val me get() = _me ?: Me()

    /**
     * Replaces me with a received Me, which moves sortCode to 2.
     */
    fun setReceive() {
        this._me = Me(true)
    }

    fun setCode(code: String) {
        this._code = code
    }

    fun setStatus(status: String) {
        this._status = status
    }

    /**
     * 0-进行中的专属,1-进行中的通用,2-已领取的,3-其他
     */
    val sortCode: Int get() = when {
        // An unreceived effect pack of type special gets 0 here, and gets 2 once setReceive runs.
        !me.isReceive && status == STATUS_EFFECT && type == TYPE_SPECIAL -> 0
        !me.isReceive && status == STATUS_EFFECT && type == TYPE_UNIVERSAL -> 1
        me.isReceive -> 2
        else -> 3
    }

    @Parcelize
    data class Me(
        @SerializedName("is_receive") private val _isReceive: Boolean? = null
    ) : Parcelable {
        /**
         * A missing is_receive counts as not received.
         */
        val isReceive get() = _isReceive ?: false
    }
}
