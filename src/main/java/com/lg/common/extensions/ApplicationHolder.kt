/*
 * Keeps the process-wide Application in app and sets up key-value storage: MMKV is initialized,
 * optionally loading its native library by name, or SPUtils.disableMMKV is called instead. One
 * init overload must run before app is read, since the lateinit property throws until it is set.
 */
package com.lg.common.extensions

import android.annotation.SuppressLint
import android.app.Application

import com.lg.common.utils.SPUtils
import com.tencent.mmkv.MMKV

/**
 * Handle somethings about application
 *
 * Don't forget to init
 */
@SuppressLint("StaticFieldLeak")
object ApplicationHolder {

    lateinit var app: Application

    fun init(application: Application, useMMKVAsSharedPreferencesImplementation: Boolean = true) {
        app = application
        if (useMMKVAsSharedPreferencesImplementation) {
            MMKV.initialize(app)
        } else {
            SPUtils.disableMMKV()
        }

    }

    /**
     * Passing libLoader selects this overload; MMKV then loads its native code through
     * System.loadLibrary(libLoader).
     */
    fun init(application: Application, useMMKVAsSharedPreferencesImplementation: Boolean = true, libLoader: String) {
        app = application
        if (useMMKVAsSharedPreferencesImplementation) {
            // MMKV native library is loaded through the given library name
            MMKV.initialize(app) {
                System.loadLibrary(libLoader)
            }
        } else {
            SPUtils.disableMMKV()
        }
    }
}
