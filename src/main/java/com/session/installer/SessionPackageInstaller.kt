package com.session.installer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.session.installer.model.InstallationStatus
import com.session.installer.model.PackageSource
import com.session.installer.model.VirtualAppXApkSource
import com.session.installer.model.XApkSource
import com.session.installer.service.ObbHelperService
import com.session.installer.ui.RequestUnKnownSourcePermissionActivity
import com.session.installer.ui.RequestUninstallAppActivity
import java.io.File
import kotlin.concurrent.thread

/**
 * Entry point of the installer: starts installs and uninstalls, and reports each id's status
 * through [installationStatus] as (id, status) pairs.
 */
object SessionPackageInstaller {

    val installationStatus = MutableLiveData<Pair<String, InstallationStatus>>()

    private val idPathMap = hashMapOf<String, String>()
    private val packageIdMap = hashMapOf<String, String>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun post(id: String, status: InstallationStatus) {
        mainHandler.post { installationStatus.value = id to status }
    }

    fun postUnzipping(id: String, progress: Float) = post(id, InstallationStatus.UnZipping(progress))

    fun postUnzipSuccess(id: String, isRunOnlyAs64: Boolean) = post(id, InstallationStatus.UnZipSuccess(isRunOnlyAs64))

    fun postDetectInstallApksWithMIuiOpt(id: String) = post(id, InstallationStatus.DetectInstallAPKsInMiuiOpt)

    fun postInstalling(id: String) = post(id, InstallationStatus.InstallIng)

    fun postUnInstalling(id: String) = post(id, InstallationStatus.UnInstalling)

    fun postInstallSuccess(id: String) = post(id, InstallationStatus.Success)

    fun postInstallFailed(id: String, error: String) = post(id, InstallationStatus.Failed(error))

    fun postUnInstallFailed(id: String, error: String) = post(id, InstallationStatus.Failed(error))

    /** Remembers which id installs which package, so package broadcasts can be told apart. */
    fun postIdPackageMapForSAI(id: String, packageName: String) {
        synchronized(packageIdMap) { packageIdMap[packageName] = id }
    }

    /** The id that installs packageName; the package name itself when none is known. */
    fun getIdByPackageName(packageName: String): String =
        synchronized(packageIdMap) { packageIdMap[packageName] } ?: packageName

    // Unzipped files go beside the package file: "<folder>/apk/" and "<folder>/obb/", the folders
    // DownloadEntity.xApkUnZippedApkPath / xApkUnZippedObbPath read.
    private fun getDestPath(packageName: String, folder: String): String {
        val path = synchronized(idPathMap) { idPathMap[getIdByPackageName(packageName)] } ?: ""
        return "${File(path).parentFile?.absolutePath}${File.separator}$folder${File.separator}"
    }

    fun getApkDestPath(packageName: String): String = getDestPath(packageName, "apk")

    fun getObbDestPath(packageName: String): String = getDestPath(packageName, "obb")

    fun isCanAccessObbFolder(): Boolean =
        File(Environment.getExternalStorageDirectory().absolutePath + XApkSource.EXP_PATH).canWrite()

    /**
     * The OBB folder is not writable here: once installs from this app are allowed, ObbHelperService
     * moves the OBB files and releases the waiting source; a refusal cancels it.
     */
    fun postRequestUnKnownSource(
        context: Context,
        xApkSource: XApkSource,
        xApkPath: String,
        obbFileInstallPathMap: HashMap<String, String>,
        packageName: String
    ) {
        RequestUnKnownSourcePermissionActivity.show(context, {
            ObbHelperService.startService(context, xApkPath, obbFileInstallPathMap, xApkSource, packageName)
        }, { xApkSource.releaseLock(true) })
    }

    /** Hands a single APK to the system installer. */
    fun installByIntent(context: Context, id: String, apkPath: String) {
        val file = File(apkPath)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName, file)
        } else Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
            postInstalling(id)
        } catch (e: Exception) {
            e.printStackTrace()
            postInstallFailed(id, e.message ?: "install failed")
        }
    }

    private fun runSource(context: Context, id: String, filePath: String, source: (String, String) -> PackageSource) {
        synchronized(idPathMap) { idPathMap[id] = filePath }
        // runInstall unzips and may wait for the OBB folder, so it runs off the calling thread.
        thread {
            try {
                source(id, filePath).runInstall(context)
            } catch (e: Exception) {
                e.printStackTrace()
                postInstallFailed(id, e.message ?: "install failed")
            }
        }
    }

    /** Installs a downloaded .apk through the system installer, or an .xapk through a session. */
    fun install(context: Context, id: String, filePath: String) {
        if (filePath.endsWith(".xapk", ignoreCase = true)) {
            runSource(context, id, filePath, ::XApkSource)
        } else {
            installByIntent(context, id, filePath)
        }
    }

    /** Unzips an .xapk for the game space, which installs it from the unzipped folders. */
    fun installVirtualXApkApp(context: Context, id: String, filePath: String) =
        runSource(context, id, filePath, ::VirtualAppXApkSource)

    /** Removes the unzipped APKs of id once the game is installed. */
    fun deletePackageWhenInstallSuccess(id: String) {
        val path = synchronized(idPathMap) { idPathMap.remove(id) } ?: return
        File(File(path).parentFile, "apk").deleteRecursively()
    }

    fun uninstall(context: Context, packageName: String) = RequestUninstallAppActivity.show(context, packageName)
}
