/*
 * Room type converters that store an ArrayList of strings as a JSON array. Text that can't be
 * parsed gives an empty list.
 */
package com.selvavia.core.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils

class SpeedConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<String> {

        // A null result or an exception both fall through to a new ArrayList.
        val list: ArrayList<String>? = try {
            GsonUtils.getGson().fromJson(value, object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return if (list == null) ArrayList() else list
    }

    @TypeConverter
    fun toString(list: ArrayList<String>): String {
        return GsonUtils.toJson(list)!!
    }
}
