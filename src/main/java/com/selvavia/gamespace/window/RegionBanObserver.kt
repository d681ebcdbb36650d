/*
 * Stores the region ban flag in GameWindowManager's LiveData. When the region is not banned and
 * the first_install_tips preference is already false, it shows a short toast about changing maps
 * in the floating window.
 */
package com.selvavia.gamespace.window

import com.selvavia.gamespace.utils.VaGameSpUtils
import com.selvavia.gamespace.utils.shortToast

/**
 * 地区屏蔽观察者
 *
 * 实现函数类接口，处理IP屏蔽状态变更及提示逻辑
 */
internal object RegionBanObserver : (Boolean) -> Unit {
    /**
     * 更新IP屏蔽状态并显示用户提示
     * @param it 屏蔽状态布尔值
     */
    override fun invoke(it: Boolean) {
        "IP屏蔽：$it".logGameSpace()
        GameWindowManager._regionBan.value = it
        if (!it) { // IP没有被屏蔽时才进行提示
            if (!VaGameSpUtils.getBoolean("first_install_tips", true)) {
                "本游戏可在悬浮窗中更换地图噢~".shortToast()
            }
        }
    }
}
