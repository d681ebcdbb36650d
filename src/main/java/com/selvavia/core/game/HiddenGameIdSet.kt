/*
 * Reads the hidden game ids saved under "hidden_game_list" as a JSON string set; any parse error
 * or null result gives a fresh empty set, so callers never get null.
 */
package com.selvavia.core.game

import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils

internal object HiddenGameIdSet : () -> HashSet<String> {
    override fun invoke(): HashSet<String> {
        val idStr = SPUtils.getString("hidden_game_list")
        var idSet: HashSet<String>? = null
        try {
            // A TypeToken keeps the HashSet<String> element type, which plain class literals lose.
            val idType = object : TypeToken<HashSet<String>>() {}.type
            idSet = GsonUtils.getGson().fromJson(idStr, idType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (idSet == null) {
            idSet = HashSet()
        }
        return idSet
    }
}
