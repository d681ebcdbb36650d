/*
 * Holds region settings read by Gson: mirror links for downloads, blocked game ids, and a validity
 * flag that defaults to true. blockedGames maps the raw list to a set and treats a missing list
 * and an empty list differently.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class RegionSetting(
    /**
     * 下载镜像链接
     */
    @SerializedName("game_mirror")
    val gameMirror: Set<String> = emptySet(),
    /**
     * 游戏屏蔽列表
     */
    @SerializedName("game_block")
    private val _blockedGames: Set<String>? = null,
    /**
     * 当前用户是否下获取数据
     *
     * false 为获取到属于当前用户的数据
     */
    val isInvalid: Boolean = true
) {

    val blockedGames: Set<String>
        get() {
            // A missing list means nothing is blocked, and each read returns a new empty set.
            if (_blockedGames == null) {
                return HashSet<String>()
            }
            // An empty list, unlike a missing one, selects the shared default set, so [] yields
            // all 18 default ids.
            return if (_blockedGames.isEmpty()) {
                return defaultBlockedGames
            } else {
                _blockedGames.toHashSet()
            }
        }

    companion object {
        // 默认屏蔽游戏
        val defaultBlockedGames = hashSetOf(
            "61285bdeea9a3f5dc18a392f",
            "63d8929edaa200ce1186d5b5",
            "61285a79ea9a3f5dc18a392e",
            "63e0bdc6248167571fa6653d",
            "63d87185694cfbbfe70b5eec",
            "63d72ca2daa200ce1186d00b",
            "63eda6c1472a196c603b99b7",
            "63906ea595e441175f890a95",
            "63f33d318ad277e4ba611a20",
            "63db4168daa200ce1186dbb2",
            "63d72cb3694cfbbfe70b5c2e",
            "63abf2cd6e67cff1f4b5177e",
            "63881094712d4346019a24c4",
            "638ff805445a18a16fe81136",
            "6358d42a398d3fc128caf1f0",
            "637b747ff8709abc79d92bbf",
            "63771b353d69769fa3f86655",
            "631fdec2c4107d4ab035ead4",
        )

    }
}
