/*
 * Holds a popup's title, content and rule string, plus optional lists of check targets and
 * recommended links, read from JSON by Gson and passed as a Parcelable.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GamePackageCheck(
    val title: String,
    val content: String,
    @SerializedName("popup_rule") val popupRule: String,
    @SerializedName("check_targets") val checkTargets: ArrayList<CheckTarget>?,
    @SerializedName("recommend_links") val recommendLinks: List<Link>?
) : Parcelable {

    @Parcelize
    data class CheckTarget(
        val name: String,
        val logic: String,
        val packages: List<String>,
        val explain: String,
        val link: Link,
        var status: Int = STATUS_CHECKING,
        @SerializedName("install_game") val installGame: Game? = null,
    ) : Parcelable

    companion object {
        const val STATUS_FAILED = -1
        const val STATUS_CHECKING = 0
        const val STATUS_PASS = 1

        const val RULE_FORCE = "FORCE"
        const val RULE_ONCE = "ONCE"
        const val RULE_EVERY_TIME = "EVERY_TIME"
    }
}
