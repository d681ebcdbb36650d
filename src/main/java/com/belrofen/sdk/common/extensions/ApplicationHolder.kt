/*
 * Holds the Application for extension code; call init before reading app.
 */
package com.belrofen.sdk.common.extensions

import android.app.Application

object ApplicationHolder {

    lateinit var app: Application

    fun init(application: Application) {
        app = application
    }
}
