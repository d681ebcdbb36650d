package com.selvavia.shell.flashplay.data

/**
 * 游戏信息
 * @property gameId 游戏ID
 * @property gameName 游戏名称
 * @property icon 游戏图标
 * @property gameActions 游戏操作记录列表
 * @property nameSuffix 名称后缀
 * @property nameTag 名称标签
 * @property fullName 完整游戏名称：名称[:后缀][(标签)]，空白的后缀与标签不拼接
 */
data class GameInfo(
    val gameId: String,
    val gameName: String,
    val icon: String,
    val gameActions: MutableList<GameAction> = mutableListOf(),
    val nameSuffix: String,
    val nameTag: String,
) {
    /**
     * Recomputed on every read. Example: name "A", suffix "B", tag "C" gives "A:B(C)"; a
     * whitespace-only suffix or tag adds nothing.
     */
    val fullName: String
        get() = buildString {
            append(gameName)
            if (nameSuffix.isNotBlank()) {
                append(":")
                append(nameSuffix)
            }
            if (nameTag.isNotBlank()) {
                append("(")
                append(nameTag)
                append(")")
            }
        }
}
