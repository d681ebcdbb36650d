/*
 * Extracts the OBB entries of an XAPK archive into external storage under Android/obb/<package>,
 * and reports progress and the final result through a ResultReceiver. startService packs the
 * archive path, the OBB map, the package name and a receiver into the intent. The receiver runs on
 * the main looper and turns each result code into a call on XApkSource: releaseLock(false) on
 * success, releaseLock(true) on failure, and notifyUnZipProgress for anything else. onHandleIntent
 * only hands the work to a shared thread pool, so several extractions can run at once.
 */
package com.session.installer.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import com.session.installer.model.XApkSource

import xapk.archive.util.XApkHelper

import java.io.File
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ObbHelperService : IntentService("Access-OBB-Folder") {

    override fun onHandleIntent(intent: Intent?) {
        intent?:return
        // The service thread returns at once, and the extraction runs on one of the four pool
        // threads.
        mExecutor.submit {
            val receiver = intent
                    .getParcelableExtra<ResultReceiver>(KEY_RESULT_RECEIVER)
            // Stays FAILED when the extraction throws, so the waiting install is cancelled, not
            // run without its OBB files.
            var result = KEY_OBB_MOVE_FAILED
            try {
            val path = intent.getStringExtra(PATH_X_APK) ?: ""
            // Keys are entry paths inside the archive, and values are install paths. Only the file
            // name part of each value is used.
            val obbFileInstallPathMap = intent.getSerializableExtra(
                MAP_OF_OBB
            ) as HashMap<String, String>
            val packageName = intent.getStringExtra(PACKAGE_NAME)
            val xApkHelper = XApkHelper(path)
            if (Environment.getExternalStorageState() ==
                Environment.MEDIA_MOUNTED) {
                val sd = Environment.getExternalStorageDirectory()
                val obbRoot = File(sd.absolutePath + "/Android/obb")
                val destDir = File(sd.absolutePath +
                        "/Android/obb/$packageName")
                // Canonicalizing rejects a package name such as "../x" that would resolve outside
                // the obb root.
                if (isChildOf(obbRoot, destDir)) {
                    // The folder is cleared first so that old OBB files for the package do not
                    // remain beside the new ones.
                    destDir.deleteRecursively()
                    destDir.mkdirs()

                    for (oldPath in obbFileInstallPathMap.keys) {
                        val obbFileInstallPath = obbFileInstallPathMap[oldPath]

                        // For example, "/sdcard/Android/obb/p/main.1.p.obb" gives "main.1.p.obb".
                        // A value without "/" is used whole, and a null value becomes "unknown".
                        val length = obbFileInstallPath?.lastIndexOf("/")?:-1
                        val obbFileName = obbFileInstallPath?.substring(length + 1)?:"unknown"
                        // Skips names such as ".." that resolve outside the package folder.
                        if (isChildOf(destDir, File(destDir, obbFileName))) {
                            xApkHelper.extractObbFile(oldPath, destDir.absolutePath,
                                obbFileName)
                        }
                        // One progress report is sent per map entry, including entries that were
                        // skipped.
                        receiver?.send(KEY_OBB_MOVE_PROGRESS, null)
                    }
                }
            }
            result = KEY_OBB_MOVE_SUCCESS
            } finally {
            // Exactly one final code is sent, whether the block completes or throws.
            receiver?.send(result, null)
            }
        }

    }

    /**
     * Canonical paths resolve ".." and symlinks. The added separator stops "/obb/app2" from
     * counting as inside "/obb/app", and the folder itself is not counted as its own child.
     */
    private fun isChildOf(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    companion object {
        const val PATH_X_APK = "path_x_apk"
        const val PACKAGE_PATH = "path"
        const val PACKAGE_NAME = "package_name"
        const val KEY_RESULT_RECEIVER = "receiver"
        const val MAP_OF_OBB = "map_of_obb"
        const val KEY_OBB_MOVE_PROGRESS = 1
        const val KEY_OBB_MOVE_SUCCESS = 100
        const val KEY_OBB_MOVE_FAILED = 101

        private val mExecutor: ExecutorService = Executors.newFixedThreadPool(4)
        fun startService(
            context: Context,
            xApkPath: String,
            obbFileInstallPathMap: HashMap<String, String>,
            xApkSource: XApkSource,
            packageName: String
        ) {
            val handler = Handler(Looper.getMainLooper())
            // Any code other than 100 or 101 is treated as a progress tick.
            val resultReceiver = object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)

                    if (resultCode == KEY_OBB_MOVE_SUCCESS) {
                        xApkSource.releaseLock(false)
                    } else if (resultCode == KEY_OBB_MOVE_FAILED) {
                        xApkSource.releaseLock(true)
                    } else {
                        xApkSource.notifyUnZipProgress()
                    }
                }
            }
            Intent().apply {
                setClass(context, ObbHelperService::class.java)
                putExtra(PATH_X_APK, xApkPath)
                putExtra(MAP_OF_OBB, obbFileInstallPathMap)
                putExtra(KEY_RESULT_RECEIVER, resultReceiver)
                putExtra(PACKAGE_NAME, packageName)
            }.run {
                context.startService(this)
            }
        }
    }
}
