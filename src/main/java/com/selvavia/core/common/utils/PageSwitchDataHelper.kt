/*
 * Passes one string map from one activity to the next. A push stores the map keyed by the identity
 * hash of the current top activity. A pop returns it only when that activity has become the
 * previous one. There is a single slot, so a later push overwrites unread data.
 */
package com.selvavia.core.common.utils

import android.app.Activity
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import java.util.HashMap
import kotlin.jvm.JvmStatic

// Core模块静态辅助类
object PageSwitchDataHelper {

    const val PAGE_BUSINESS_TYPE = "page_business_type"
    const val PAGE_BUSINESS_NAME = "page_business_name"

    /**
     * 页面切换数据
     */
    private var mDataFromPreviousPage: Pair<String, HashMap<String, String>?>? = null

    /**
     * 弹出页面切换数据
     */
    @JvmStatic
    fun popPreviousPageData(): HashMap<String, String>? {
        // 用上一个activity的hash值作为key
        val key: String? = GlobalActivityLifecycleObserver.getPreviousActivityIdentityHashCode()
        // A successful pop clears the slot, so the data is delivered at most once, while a key
        // mismatch leaves it in place.
        if (key == mDataFromPreviousPage?.first) {
            mDataFromPreviousPage?.let {
                if (it.second != null) {
                    val target = it.second
                    mDataFromPreviousPage = null
                    return target
                }
            }
        }
        return null
    }

    /**
     * 压入页面切换数据
     */
    fun pushCurrentPageData(data: HashMap<String, String>) {
        // 用最上面的activity的hash值作为key
        val currentActivity = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        // With no top activity nothing is stored, and any older data stays.
        currentActivity?.let {
            mDataFromPreviousPage = Pair(System.identityHashCode(it).toString(), data)
        }
    }

}
