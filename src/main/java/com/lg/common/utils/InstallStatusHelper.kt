/*
 * Works out how the app got onto the device from two markers: keys in SPUtils named with a shared
 * prefix plus a version, and a file on external storage named after the package. getInstallType
 * reads the keys, picks a type, and then writes both markers for the current version. Because it
 * writes, a second call in the same version can give a different answer. isUserFromCleanInstall
 * only reads the keys and reports whether the current version has no key yet.
 */
package com.lg.common.utils

import android.os.Environment
import com.lg.common.extensions.ApplicationHolder
import java.io.File
import kotlin.io.writeText

/**
 * @Description : 记录安装信息
 *  * app首次安装启动
 *  * app 非首次安装，但启动版本没有记录过，说明是更新安装
 */
internal object InstallStatusHelper {
    private const val NEW_TO_VERSION_PREFIX = "lg_common_new_to_version_prefix_"

    private val mPackageName: String by lazy { "${ApplicationHolder.app.packageName}" }

    /**
     * Installed version name, used as the suffix of the per-version key.
     */
    private val mVersion by lazy { PackageUtils.getInstalledVersionName(mPackageName) }

    /**
     * Rebuilt on each access as external storage root + "/lg/" + package name; for example,
     * package "a.b" gives <root>/lg/a.b, a file whose content is the package name.
     */
    private val packageNameFile: File
        get() {
            val fileDir: String =
                Environment.getExternalStorageDirectory().path + "/lg/" + mPackageName
            return File(fileDir)
        }

    private fun isPackageNameFileExist(): Boolean {
        val pathFile = packageNameFile
        if (pathFile.exists()) {
            return true
        }
        return false
    }

    /**
     * Creates the parent folder if needed and then writes the file; any exception is caught and
     * printed, so a failed write leaves only the SharedPreferences marker.
     */
    private fun savePackageName(packageName: String) {
        val pathFile = packageNameFile
        try {
            val folderFile = pathFile.parentFile
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            pathFile.writeText(packageName)
            val message: String = "保存成功SDCard目录为：${pathFile.path}"
        } catch (e: Exception) {
            val message =
                "保存u${mPackageName}到SDCard异常${pathFile.path} ${e}"
            e.printStackTrace()
        }
    }


    private fun saveVersion(version: String) {
        // The stored value is false, but readers only check that the key is present.
        SPUtils.setBoolean(NEW_TO_VERSION_PREFIX + version, false)
    }

    /**
     * 获取安装类型
     */
    fun getInstallType(): InstallType {
        var result: InstallType? = null
        val keys = SPUtils.getAllKey()
        if (!keys.isNullOrEmpty()) {
            for (key: String in keys) {
                // Any prefixed key for another version means an update; for example, a key ending
                // "1.0" while the app is "1.1" gives UPDATE_INSTALL. The key for the current
                // version alone does not.
                if (key.contains(NEW_TO_VERSION_PREFIX) && key != (NEW_TO_VERSION_PREFIX + mVersion)) {
                    result = InstallType.UPDATE_INSTALL
                }
            }
        }

        // With no other-version key, the surviving external file decides between a reinstall and a
        // brand-new install; a second call in the same version finds the file just written and
        // returns RE_INSTALL.
        if (result == null) {
            result = InstallType.BRAND_NEW_INSTALL
            if (isPackageNameFileExist()) {
                result = InstallType.RE_INSTALL
            }
        }

        saveVersion(mVersion)
        savePackageName(mPackageName)
        return result
    }

    /**
     * @return true 第一次安装 或重新安装
     */
    fun isUserFromCleanInstall(): Boolean {
        val keys = SPUtils.getAllKey()
        if (!keys.isNullOrEmpty()) {
            for (key: String in keys) {
                // Returns false on the first key that matches the current version; true also
                // covers the case where getInstallType has not yet run in this version.
                if (key.contains(NEW_TO_VERSION_PREFIX) && key == (NEW_TO_VERSION_PREFIX + mVersion)) {
                    return false
                }
            }
        }
        return true
    }

}
