/*
 * Contract for a source that can be installed. runInstall takes a context and session parameters
 * and returns an int. The default parameters ask for a full install with automatic location. The
 * other members report size and path, and copy a stream into an open PackageInstaller session.
 */
package com.session.installer.model

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface PackageSource {
    fun runInstall(
        context: Context,
        params: PackageInstaller.SessionParams = PackageInstaller.SessionParams(
            PackageInstaller.SessionParams.MODE_FULL_INSTALL
        ).apply {
            setInstallLocation(PackageInfo.INSTALL_LOCATION_AUTO)
            // setInstallReason exists only from Android O onward, so older releases skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setInstallReason(PackageManager.INSTALL_REASON_USER /* 4 */)
            }
        }
    ): Int

    fun getApkSize(): Long

    fun getFilePath(): String

    @Throws(IOException::class)
    fun flushToInstallSession(session: PackageInstaller.Session,inputStream : InputStream,outputStream: OutputStream)
}
