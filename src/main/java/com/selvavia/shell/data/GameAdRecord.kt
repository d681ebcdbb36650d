/*
 * Holds one dated record of game ad items, each with mutable cancelled and completed flags.
 */
package com.selvavia.shell.data

data class GameAdRecord(
    val date: String, // 时间字符串
    val gameIds: ArrayList<GameAdItem>,
) {

    data class GameAdItem(
        val id: String, // 游戏id
        var isCancel: Boolean, // 是否被取消
        var isComplete: Boolean, // 是否完成
    )

}
