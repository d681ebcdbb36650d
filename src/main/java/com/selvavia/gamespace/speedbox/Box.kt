/*
 * Holds the current activity and game for the speed box; switching, the panel and speed conversion
 * are native JNI methods, while report forwards a status code.
 */
package com.selvavia.gamespace.speedbox

import android.app.Activity
import com.selvavia.shell.data.DownloadEntity
import java.lang.ref.WeakReference
import org.json.JSONException

class Box {

    var currentActivity: WeakReference<Activity>? = null

    var vaGame: DownloadEntity? = null

    /**
     * 启用/关闭变速齿轮
     */
    external fun switchSpeedBox(isOpen: Boolean): Boolean

    /**
     * 开启面板
     */
    external fun speedBoxPanel(curSpeed: Int): Boolean


    /**
     * 设置倍速数值
     * 返回倍速数值
     */
    external fun transformSpeed(curSpeed: Int): Float

    @Throws(JSONException::class)
    fun report(status: String) {
        // Does nothing when vaGame is null.
        vaGame?.speedBoxReport(status)
    }

}
