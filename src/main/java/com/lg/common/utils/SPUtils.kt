/*
 * Wraps a key-value store that is MMKV by default, or the platform SharedPreferences file
 * "default" once disableMMKV has been called. The store is created on first access through sp and
 * cached. When MMKV is created, any entries left in the old "default" SharedPreferences are
 * imported and that file is cleared. Typed getters fall back to 0, false, "" or empty collections.
 * The setString overload that takes a SharedPreferences, like getBooleanWithContext, works on a
 * store passed in or opened by the caller.
 */
package com.lg.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.lg.common.extensions.ApplicationHolder
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

object SPUtils {
    /**
     * Null until the first access of sp; after that, every method uses this one instance.
     */
    private var mSp: SharedPreferences? = null
    /**
     * Read when the store is created and again in getAllKey, so the two must agree for the MMKV
     * cast there to hold.
     */
    private var mUseMMKVAsImplementation = true


    private val sp: SharedPreferences
        get() {
            if (mSp == null) {
                mSp =
                    if (mUseMMKVAsImplementation) {
                        MMKV.mmkvWithID("default_config", 2)
                    } else {
                        ApplicationHolder.app.getSharedPreferences("default", Context.MODE_PRIVATE)
                    }

                // This migration sits inside the creation branch, so it runs at most once per
                // process.
                if (mUseMMKVAsImplementation) {
                    val spHistory =
                        ApplicationHolder.app.getSharedPreferences("default", Context.MODE_PRIVATE)
                    val keyValues: Map<String, *> = spHistory.all
                    // An empty old file is left alone and nothing is imported.
                    if (!keyValues.isNullOrEmpty()) {
                        //  1. 把之前的SharedPreference文件中的数据全部复制到MMKV中
                        (mSp as MMKV).importFromSharedPreferences(spHistory)
                        //  2. 清空之前的SharedPreference中的数据
                        spHistory.edit().clear().commit()
                    }
                }
            }

            return mSp!!
        }
    /**
     * Only changes the backend if called before the first access of sp; after that, the cached
     * instance stays.
     */
    internal fun disableMMKV() {
        mUseMMKVAsImplementation = false
    }

    @JvmStatic
    fun getMap(key: String): MutableMap<String, String> {
        // Parses the stored JSON into a string map; a missing key reads as "", which Gson turns
        // into null, so the result is an empty map.
        return GsonUtils.getGson()
            .fromJson(getString(key), object : TypeToken<MutableMap<String, String>>() {}.type)
            ?: mutableMapOf<String, String>()
    }

    @JvmStatic
    fun setMap(key: String, map: Map<String, String>) {
        setString(key, GsonUtils.toJson(map))
    }

    @JvmStatic
    fun setString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String): String {
        return sp.getString(key, "") ?: ""
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String? {
        // Unlike the one-argument overload, this can return null if defaultValue is null.
        return sp.getString(key, defaultValue)
    }

    @JvmStatic
    fun getBooleanWithContext(context: Context, key: String, defaultValue: Boolean): Boolean {
        // Reads the separate "Halo" preferences file from the given context, not the shared store.
        return context.getSharedPreferences("Halo", Context.MODE_PRIVATE).getBoolean(key, defaultValue)
    }


    @JvmStatic
    fun setStringSet(key: String, values: Set<String>) {
        sp.edit().putStringSet(key, values).apply()
    }

    @JvmStatic
    fun getStringSet(key: String): MutableSet<String> {
        return sp.getStringSet(key, HashSet()) ?: HashSet()
    }


    @JvmStatic
    fun setBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }


    @JvmStatic
    fun setLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String): Long {
        return sp.getLong(key, 0)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key, defaultValue)
    }

    @JvmStatic
    fun appendString(key: String, value: String) {
        // Reads and then writes, appending to the current value; a missing key is treated as "".
        sp.edit().putString(key, sp.getString(key, "") + value).apply()
    }


    @JvmStatic
    fun setInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }


    @JvmStatic
    fun getAllKey(): MutableSet<String> {
        if (mUseMMKVAsImplementation) {
            // MMKV lists keys through allKeys; a null result becomes an empty set.
            return (sp as MMKV).allKeys()?.toMutableSet() ?: mutableSetOf()
        }
        // Returns the key set of the map from getAll.
        return sp.all.keys
    }

    @Deprecated("MMKV runtime exception message use allKeys() instead, getAll() not implement because type-erasure inside mmkv")
    @JvmStatic
    fun getAll(): Map<String, *>? {
        return sp.all
    }


    @JvmStatic
    fun remove(key: String) {
        val edit = sp.edit()
        edit.remove(key)
        edit.apply()
    }

    @JvmStatic
    fun setString(sp: SharedPreferences, key: String, value: String? = null) {
        try {
            if (!sp.edit().putString(key, value).commit()) {
                sp.edit().putString(key, value).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sp.edit().putString(key, value).apply()
        }
    }
}
