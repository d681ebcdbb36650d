/*
 * Room type converters that store a GameSpaceTag list as JSON text through the shared Gson
 * instance. Text that can't be parsed is read back as an empty list, so the read doesn't fail.
 */
package com.selvavia.core.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils
import com.selvavia.shell.data.GameSpaceTag

class GameSpaceTagConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<GameSpaceTag> {

        // Both a thrown parse error and a null result from Gson end up as the empty list below.
        val list: ArrayList<GameSpaceTag>? = try {
            GsonUtils.getGson().fromJson(value, object : TypeToken<ArrayList<GameSpaceTag>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return if (list == null) ArrayList() else list
    }

    @TypeConverter
    fun toString(list: List<GameSpaceTag>): String {
        // The !! throws a NullPointerException if toJson returns null.
        return GsonUtils.toJson(list)!!
    }
}
