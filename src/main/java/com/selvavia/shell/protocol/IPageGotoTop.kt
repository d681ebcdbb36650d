/*
 * Defines a contract for outside callers to send a page back to its top, with a shared refresh
 * delay constant of 600.
 */
package com.selvavia.shell.protocol

/**
 * 使页面回到顶部
 */
interface IPageGotoTop {
    companion object {
        /**
         * 延迟执行刷新的时长
         */
        const val DELAY_PERFORM_REFRESH = 300 + 300
    }
    /**
     * 从外界触发，使页面返回顶部
     */
    fun gotoTop()
}
