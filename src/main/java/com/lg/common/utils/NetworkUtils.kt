/*
 * Answers connectivity and transport questions from the active network's capabilities, which it
 * reads through ConnectivityManager. Every check goes through capabilities, which gives null when
 * the service or an active network is missing. In that case the checks return false, and
 * getNetworkType returns NETWORK_NONE.
 */
package com.lg.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    const val NETWORK_NONE = "none"
    const val NETWORK_WIFI = "wifi"
    const val NETWORK_MOBILE = "mobile"
    const val NETWORK_ETHERNET = "ethernet"
    const val NETWORK_OTHER = "other"

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // With no active network there are no capabilities to ask about.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /**
     * This tests only the INTERNET capability, not VALIDATED, so a network that claims internet
     * access counts as connected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isWifi(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** One of the NETWORK_* names. */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return NETWORK_NONE
        return when {
            // The order decides the answer when several transports are present: a network with
            // both Wi-Fi and cellular reports wifi.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NETWORK_ETHERNET
            else -> NETWORK_OTHER
        }
    }
}
