/*
 * Holds one package's metadata as read by Gson, with the JSON keys package, size and
 * ad_sdk_version mapped onto differently named properties, and is Parcelable so it can be passed
 * between components. The raw byte count stays private, and both originSize and size read it with
 * null taken as zero.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class Apk(
    @SerializedName("package") val packageName: String? = null,
    var version: String? = null,
    var url: String? = null,
    var icon: String? = null,
    @SerializedName("size") private val _size: Long? = null,
    val source: String? = null,
    @SerializedName("ad_sdk_version") var adSdkVersion: String? = null,
    var isVaGame: Boolean = false,
    var gameName: String = "",
    var nameSuffix: String = "",
    var nameTag: String = "",
    var gameId: String = "",
    var gameType: String = "",
    val bit: ArrayList<String>? = ArrayList(),
    val jiagu: ArrayList<String>? = ArrayList(),
    val protect: ArrayList<String>? = ArrayList(),
    val sign: String? = "", // 签名
    var isCloudPlay: Boolean = false,
    var hotNum: Int = 0,
    var nameSuffixSymbol: String = ""
) : Parcelable {

    val originSize: Long get() = _size ?: 0L

    val size: String
        get() {
            val numberFormat = DecimalFormat.getInstance()
            numberFormat.maximumFractionDigits = MAX_NUMBER_OF_FRACTION_DIGITS
            // Divides bytes by 1048576 and formats the result in the default locale with at most
            // two decimals, so 1572864 becomes 1.5 and a missing size becomes 0.
            return numberFormat.format((_size ?: 0L).toDouble() / ONE_MB_LONG)
        }

    companion object {
        private const val MAX_NUMBER_OF_FRACTION_DIGITS = 2
        /**
         * Int product 1048576; the Double on the left makes the division floating-point, so
         * fractions survive.
         */
        private const val ONE_MB_LONG = 1024 * 1024
    }

}
