/*
 * Wraps one private SharedPreferences file named "default" with typed getters and setters. Getters
 * without a default fall back to false, 0, an empty string or an empty set. Scalar setters write
 * asynchronously unless sync is true, while remove and setStringSet always write asynchronously.
 */
package com.selvavia.gamespace.utils

import android.content.Context
import android.content.SharedPreferences
import com.selvavia.gamespace.config.GameApplicationHolder

object VaGameSpUtils {
    /**
     * Opened lazily on first use, so GameApplicationHolder.app must already be set before any
     * getter or setter runs.
     */
    private val sp: SharedPreferences by lazy {
        GameApplicationHolder.app.getSharedPreferences("default", Context.MODE_PRIVATE)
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
    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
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
    fun getString(key: String): String {
        // The elvis guard turns a null stored value into an empty string, so this overload never
        // returns null, unlike the one taking a default.
        return sp.getString(key, "") ?: ""
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        return sp.getString(key, defaultValue)
    }

    @JvmStatic
    fun getStringSet(key: String): Set<String> {
        // A fresh empty set is returned when the key is absent or the stored value is null.
        return sp.getStringSet(key, HashSet<String>()) ?: HashSet<String>()
    }

    @JvmStatic
    fun remove(key: String) {
        val editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean, sync: Boolean = false) {
        submit(sp.edit().putBoolean(key, value), sync)
    }

    @JvmStatic
    fun setInt(key: String, value: Int, sync: Boolean = false) {
        submit(sp.edit().putInt(key, value), sync)
    }

    @JvmStatic
    fun setLong(key: String, value: Long, sync: Boolean = false) {
        submit(sp.edit().putLong(key, value), sync)
    }

    @JvmStatic
    fun setString(key: String, value: String, sync: Boolean = false) {
        submit(sp.edit().putString(key, value), sync)
    }

    @JvmStatic
    fun setStringSet(key: String, values: Set<String>) {
        sp.edit().putStringSet(key, values).apply()
    }

    /**
     * commit writes to disk before returning and its Boolean result is dropped; apply queues the
     * disk write. Both update the in-memory values at once, so a read right after either call sees
     * the new value.
     */
    private fun submit(editor: SharedPreferences.Editor?, sync: Boolean) {
        if (sync) {
            editor!!.commit()
        } else {
            editor!!.apply()
        }
    }
}
