/*
 * Reports connectivity exactly as NetworkUtils.isNetworkAvailable does.
 */
package com.lg.common.utils

import android.content.Context

object NetworkHelper {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
