/*
 * Room type converters that store a String-to-String HashMap as JSON through the shared Gson
 * instance. Bad or empty text is read back as an empty map.
 */
package com.selvavia.core.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils

class MapConverter {
    @TypeConverter
    fun fromString(value: String): HashMap<String, String> {
        val map = try {
            // The explicit TypeToken keeps the generic key and value types.
            GsonUtils.getGson().fromJson<HashMap<String, String>>(
                value,
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return if (map == null) HashMap() else map
    }

    @TypeConverter
    fun fromStringMap(map: HashMap<String, String>): String {
        // The map is copied into a new HashMap before it is serialised.
        return GsonUtils.toJson(HashMap(map))!!
    }
}
