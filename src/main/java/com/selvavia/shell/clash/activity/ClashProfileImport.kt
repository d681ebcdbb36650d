/*
 * Replaces the active proxy profile with one built from a SpeedConfig. The old active profile is
 * deleted, and a file profile is created and renamed. The decoded config is written as config.yaml
 * under the new uuid in the pending directory. The profile is then committed and activated, and
 * the design is asked to toggle status. A commit failure is logged and shows the error view.
 */
package com.selvavia.shell.clash.activity

import android.util.Log
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.ICopyObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.util.pendingDir
import com.selvavia.core.clash.util.ClashDecodeUtil
import com.selvavia.core.clash.util.withProfile
import com.selvavia.shell.clash.design.ClashDesign
import com.selvavia.shell.data.SpeedConfig
import kotlin.io.resolve
import kotlin.io.writeText

private suspend fun ClashActivity.importProfile(manager: IProfileManager, config: SpeedConfig) {
    // Only one such profile is kept, because any active profile is removed before the new one is
    // created.
    manager.queryActive()?.let { active ->
        manager.delete(active.uuid)
    }
    val uuid = manager.create(Profile.Type.File, "temp", "")
    manager.patch(uuid, "闪电龟加速器", "", 0)
    val content = ClashDecodeUtil.decodeContent(config.config)
    findAndCacheIpMap(content)
    // The config is written before commitAndActive so that the pending directory for this uuid
    // already holds it at commit time.
    pendingDir.resolve(uuid.toString()).resolve("config.yaml").writeText(content)
    try {
        manager.commitAndActive(uuid, observer = ICopyObserver {
            logClashFail("copy file failed", "")
        })
        design?.request(ClashDesign.Request.ToggleStatus)
    } catch (e: Exception) {
        logClashFail(e.toString(), Log.getStackTraceString(e))
        design?.errorViewVisibleIf(true)
        "导入失败 $e"
    }
}

internal suspend fun ClashActivity.importFromApiProfile(config: SpeedConfig) {
    withProfile {
        importProfile(this, config)
    }
}
