// Stand-in for Clash for Android's process-wide scope and application holder (com.github.kr328.clash.common.Global).
package com.github.kr328.clash.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Global : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    lateinit var application: Application
        private set

    fun init(app: Application) {
        application = app
    }
}
