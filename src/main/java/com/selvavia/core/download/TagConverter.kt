/*
 * Room type converters that store a Tag list as JSON text through the shared Gson instance.
 * Unreadable text is read back as an empty list.
 */
package com.selvavia.core.download

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils
import com.selvavia.shell.data.Tag

class TagConverter {
    @TypeConverter
    fun fromString(value: String): ArrayList<Tag> {

        // Parse failures are only printed; the caller gets an empty list.
        val list: ArrayList<Tag>? = try {
            GsonUtils.getGson().fromJson(value, object : TypeToken<ArrayList<Tag>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return if (list == null) ArrayList() else list
    }

    @TypeConverter
    fun toString(list: List<Tag>): String {
        return GsonUtils.toJson(list)!!
    }
}
