/*
 * Handles a failed profile import by showing the error view and logging the exception message with
 * its stack trace.
 */
package com.selvavia.shell.clash.activity

import android.util.Log

internal suspend fun ClashActivity.onImportError(e: Throwable) {
    e.toString()
    design?.errorViewVisibleIf(true)
    logClashFail(e.message.orEmpty(), Log.getStackTraceString(e))
}
