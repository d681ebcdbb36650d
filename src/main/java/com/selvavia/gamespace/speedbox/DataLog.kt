/*
 * Extension functions on DownloadEntity that turn speed box events into LogUtils calls. Each call
 * adds the game's id, display name, type, name suffix and name tag, the game space version name
 * and the mirror flag. The three constants are event names meant to be passed as name to log.
 */
package com.selvavia.gamespace.speedbox

import com.gallavex.log.utlis.LogUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.shell.data.DownloadEntity
import org.json.JSONException

const val EVENT_SPEED_BOX_START = "启用"

const val EVENT_SPEED_BOX_SET_VALUE = "调节速度"

const val EVENT_SPEED_BOX_PAUSE = "暂停"


fun DownloadEntity.log(name: String, speed: Int, realSpeed: Float) {
    LogUtils.logSpeedBox(
        gameId = id,
        gameName = displayName,
        gameType = getGameType(),
        gameSpaceVersionName = StaticsUtil.getGsVersionName(),
        name = name,
        speed = speed,
        realSpeed = realSpeed,
        nameSuffix = getNameSuffix(),
        nameTag = getNameTag(),
        isMirror = MirrorMapUtils.isMirrored2()
    )
}

@Throws(JSONException::class)
fun DownloadEntity.speedBoxReport(code: String) {
    // Sends a status code instead of speed values and declares that it may throw JSONException.
    LogUtils.logSpeedBoxReport(
        gameId = id,
        gameName = displayName,
        gameType = getGameType(),
        gameSpaceVersionName = StaticsUtil.getGsVersionName(),
        code = code,
        nameSuffix = getNameSuffix(),
        nameTag = getNameTag(),
        isMirror = MirrorMapUtils.isMirrored2()
    )
}
