package com.selvavia.core.common

import com.lg.common.utils.SPUtils
import com.selvavia.shell.BuildConfig

/**
 * The server the app talks to: the API host (Retrofit's base URL), the web host (pages opened
 * in web views) and the dev switch that SplashActivity stores under "is_dev_env".
 *
 * Both hosts can be pointed elsewhere (a test server on 127.0.0.1, say) by the system property
 * or the preference named below; otherwise BuildConfig's URLs are used.
 */
object EnvHelper {

    const val KEY_DEV_ENV = "is_dev_env"

    /**
     * System property and preference key that override the API base URL; the stand-in backend
     * (stubs/backend) puts its URL into this property when it starts.
     */
    const val KEY_API_HOST = "backend.url"

    /** System property and preference key that override the web host. */
    const val KEY_WEB_HOST = "env_web_host"

    val channel: String
        get() = BuildConfig.PUBLISH_CHANNEL

    val appVersion: String
        get() = BuildConfig.VERSION_NAME

    @JvmStatic
    fun isDevEnv(): Boolean = SPUtils.getBoolean(KEY_DEV_ENV, false)

    private fun setting(key: String): String? =
        System.getProperty(key)?.takeIf { it.isNotEmpty() }
            ?: SPUtils.getString(key, "")?.takeIf { it.isNotEmpty() }

    /** The API base URL, ending in "/". */
    @get:JvmName("hostValue")
    val host: String
        get() = setting(KEY_API_HOST) ?: if (isDevEnv()) BuildConfig.DEV_API_BASE_URL else BuildConfig.API_BASE_URL

    @JvmStatic
    fun getHost(): String = host

    /** The web host, ending in "/" (paths are appended as "web/..."). */
    @get:JvmName("webHostValue")
    val webHost: String
        get() = (setting(KEY_WEB_HOST) ?: if (isDevEnv()) BuildConfig.DEV_STATIC_URL else BuildConfig.STATIC_URL)
            .trimEnd('/') + "/"

    @JvmStatic
    fun getWebHost(): String = webHost
}
