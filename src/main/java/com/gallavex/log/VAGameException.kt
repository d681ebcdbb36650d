package com.gallavex.log

/**
 * A failure of a game inside the game space, as reported in the crash log.
 */
class VAGameException(
    var type: Type,
    private val throwable: Throwable? = null
) {

    /**
     * Built once on first read; with no throwable the text "null" follows the reason.
     */
    val content by lazy {
        buildString {
            append("[")
            append(type.reason)
            append("]")
            append(throwable?.stackTraceToString())
        }
    }

    enum class Type(val reason: String) {
        ACTIVITY_CREATE_FAILED("VAActivity创建失败"),
        APPLICATION_CREATE_FAILED("VAApplication创建失败"),
        GAME_CRASH_SELF("游戏自身崩溃")
    }
}
