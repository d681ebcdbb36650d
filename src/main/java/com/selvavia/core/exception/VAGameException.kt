/*
 * Pairs a failure category with an optional cause and builds one text from the category's
 * bracketed reason and the cause's stack trace.
 */
package com.selvavia.core.exception

class VAGameException(
    var type: Type,
    private val throwable: Throwable? = null
) {

    /**
     * Built once on first read, so changing type afterwards does not change the text.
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
        INSTALL_FAILED("VA安装失败"),
        ACTIVITY_CREATE_FAILED("VAActivity创建失败"),
        AIDL_DISCONNECTED("AIDL调用失败"),
        APPLICATION_CREATE_FAILED("VAApplication创建失败"),
        GAME_CRASH_SELF("游戏自身崩溃")
    }
}
