/*
 * Models a game comment and its replies as Gson-mapped, parcelable data, with nested user, device,
 * time and viewer-state parts. setVote and setDislike keep the local counts consistent with the
 * viewer's Me flags, and each action withdraws the opposite one. Decrements are skipped at zero.
 * When me is null, the counters still change but no viewer flags are recorded.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

private val REGION_SUFFIX = "省"

@Parcelize
data class GameComment(
    @SerializedName("_id") var id: String = "",
    @SerializedName("game_id") var gameId: String = "",
    @SerializedName("content") var content: String = "",
    var star: Int? = null,
    @SerializedName("vote") var _vote: Int? = null,
    var me: Me? = null,
    var user: UserInfo? = null,
    var device: DeviceInfo? = null,
    var time: TimeInfo? = null,
    var modified: Boolean = false,
    @SerializedName("reply_count") var replyCount: Int = 0,
    @SerializedName("dislike") var _dislikeCount: Int = 0,
    @SerializedName("reply") var replyInfo: ReplyInfo? = null
) : Parcelable {

    /**
     * A vote missing from the JSON reads as 0. The setters write back through _vote, so a null
     * becomes a number after the first change.
     */
    val vote: Int
        get() = _vote ?: 0

    val dislikeCount: Int
        get() = _dislikeCount

    // Disliking withdraws an existing vote
    fun setDislike(dislike: Boolean) {
        // Example: with vote 3, dislike count 0 and me.isVoted true, disliking gives dislike count
        // 1, vote 2 and isVoted false.
        if (dislike) {
            me?.dislike = true
            _dislikeCount += 1
            // The vote is taken back only when the viewer had voted and the count is above zero.
            if (me?.isVoted == true && vote > 0) {
                me?.isVoted = false
                _vote = vote - 1
            }
        } else {
            me?.dislike = false
            // The guard stops the count going below zero, while the flag above is cleared in
            // either case.
            if (dislikeCount > 0) {
                _dislikeCount -= 1
            }
        }
    }

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setDislike(Boolean) function. Reads default to false when me is null.
     */
    @set:JvmName("setDislikeProperty") var dislike: Boolean
        get() = me?.dislike ?: false
        set(value) = setDislike(value)

    // Voting withdraws an existing dislike
    fun setVote(voted: Boolean) {
        // Example: with vote 0, dislike count 2 and me.dislike true, voting gives vote 1, dislike
        // count 1 and me.dislike false.
        if (voted) {
            me?.isVoted = true
            _vote = vote + 1
            if (me?.dislike == true) {
                // The dislike flag is cleared only inside this check, so with a zero count
                // me.dislike stays true.
                if (_dislikeCount > 0) {
                    _dislikeCount -= 1
                    me?.dislike = false
                }
            }
        } else {
            me?.isVoted = false
            // Unvoting at a count of zero leaves vote unchanged and only clears the flag.
            if (vote > 0) {
                _vote = vote - 1
            }
        }
    }

    /**
     * The viewer's own state for this comment. The vote and dislike setters above change only
     * dislike and isVoted, never like.
     */
    @Parcelize
    data class Me(
        var like: Boolean = false,
        var dislike: Boolean = false,
        @SerializedName("is_voted") var isVoted: Boolean = false
    ) : Parcelable

    @Parcelize
    data class UserInfo(
        @SerializedName("_id") var id: String = "",
        @SerializedName("icon") var icon: String = "",
        @SerializedName("name") var name: String = ""
    ) : Parcelable

    @Parcelize
    data class DeviceInfo(
        var os: String = "",
        var mac: String = "",
        var model: String = "",
        var manufacturer: String = "",
        @SerializedName("android_sdk") var androidSdk: String = "",
        @SerializedName("android_version") var androidVersion: String = "",
        var network: String = "",
        @SerializedName("android_id") var androidId: String = "",
        @SerializedName("real_port") var realPort: String = "",
        @SerializedName("region") var _region: String = ""
    ) : Parcelable {

        /**
         * Display form of the region, with a trailing "省" stripped; values without that suffix
         * pass through unchanged.
         */
        val region: String
            get() = _region.removeSuffix("省")
    }

    @Parcelize
    data class TimeInfo(
        var create: Long? = null,
        var update: Long? = null
    ) : Parcelable

    @Parcelize
    data class ReplyInfo(
        var content: String = "",
        var user: UserInfo? = null
    ) : Parcelable

    @Parcelize
    data class ReplyDetail(
        @SerializedName("_id") val id: String = "",
        @SerializedName("game_id") val gameId: String = "",
        @SerializedName("comment_id") val commentId: String = "",
        val content: String = "",
        var like: Int = 0,
        var me: Me? = null,
        var user: UserInfo? = null,
        var device: DeviceInfo? = null,
        var time: TimeInfo? = null
    ) : Parcelable
}
