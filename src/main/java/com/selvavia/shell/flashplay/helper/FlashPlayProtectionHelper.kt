package com.selvavia.shell.flashplay.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lody.virtual.client.e.h_2
import com.selvavia.shell.flashplay.data.FlashPlayProtection
import com.selvavia.shell.flashplay.data.GameRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The flash-play protections of the game space: their switches and the protection records are
 * kept by the VirtualApp core.
 */
object FlashPlayProtectionHelper {

    private val protections = listOf(
        FlashPlayProtection("locationProtect", "模糊定位", android.R.drawable.ic_menu_mylocation),
        FlashPlayProtection("infoProtect", "设备信息保护", android.R.drawable.ic_menu_info_details)
    )

    fun getFlashPlayProtectionList(): List<String> = protections.map { it.name }

    fun getFlashPlayProtection(type: String): FlashPlayProtection? = protections.firstOrNull { it.name == type }

    fun getFlashPlayProtectionValue(type: String): Boolean = h_2.h().m0(type)

    fun setFlashPlayProtectionValue(type: String, value: Boolean) {
        h_2.h().T0(type, value)
    }

    /**
     * How many times the protections have acted.
     */
    fun queryShanWanCount(): Flow<Int> = flow {
        emit(h_2.h().F0())
    }.flowOn(Dispatchers.IO)

    /**
     * Protection records between the two times (ms), newest data the core holds for that range.
     */
    fun queryGameRecords(beginTime: Long, endTime: Long): List<GameRecord> {
        val json = h_2.h().E0(beginTime, endTime)
        if (json.isNullOrEmpty()) {
            return emptyList()
        }
        return Gson().fromJson(json, object : TypeToken<List<GameRecord>>() {}.type) ?: emptyList()
    }
}
