/*
 * Installs a zipped app bundle that holds APK entries, optional OBB entries and a JSON manifest.
 * runInstall sorts the archive entries by suffix and reads the package name and two path maps from
 * the manifest. It then picks a flow from the APK count. OBB files go into the shared obb folder
 * first; when that folder cannot be accessed, the installing thread blocks on conditionObb until
 * another thread calls releaseLock. A single APK is extracted next to the archive and installed
 * through an intent, while several APKs are streamed into one PackageInstaller session and
 * committed.
 */
package com.session.installer.model

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Environment
import com.session.installer.SessionPackageInstaller
import com.session.installer.sysprop.MiuiProperties
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.FileHeader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONObject

/**
 * mId tags every progress and result post sent to SessionPackageInstaller, and mPath is opened as
 * a ZipFile as soon as the object is built.
 */
open class XApkSource(private val mId: String, private val mPath: String) : PackageSource {

    companion object {
        const val EXP_PATH = "/Android/obb/"

        const val FLOW_X_APK_UNKNOWN = -1
        const val FLOW_X_APK_SINGLE_APK = 1;
        const val FLOW_X_APK_MULTI_APK = 1000

        const val SUFFIX_APK = ".apk"
        const val SUFFIX_JSON = ".json"
        const val SUFFIX_OBB = ".obb"

        /**
         * Counts the APK entries of the archive and returns the matching FLOW_X_APK_* value.
         */
        fun detectXApkIsApks(mPath: String): Int {
            // Uses its own ZipFile, so it can run before any XApkSource exists. An archive that is
            // not a valid zip leaves the list empty and yields FLOW_X_APK_UNKNOWN. Names are
            // lowercased first, so "Base.APK" counts, and base.apk plus config.arm64.apk gives
            // FLOW_X_APK_MULTI_APK.
            var `is`: Int = FLOW_X_APK_UNKNOWN
            mPath.let {
                val zipFile = ZipFile(it)
                val apkFileList: MutableList<FileHeader> = ArrayList()
                if (zipFile.isValidZipFile) {
                    zipFile.fileHeaders?.forEach { header ->
                        val nameHeader = header.fileName.lowercase()
                        if (nameHeader.endsWith(SUFFIX_APK)) {
                            apkFileList.add(header)
                        }
                    }
                    zipFile.close()
                }

                `is` = if (apkFileList.size > 1) {
                    FLOW_X_APK_MULTI_APK
                } else if (apkFileList.size == 1) {
                    FLOW_X_APK_SINGLE_APK
                } else {
                    FLOW_X_APK_UNKNOWN
                }

            }
            return `is`
        }
    }

    private val mFile: File = File(mPath)
    protected val mZipFile = ZipFile(mPath)
    /**
     * substringAfterLast returns the whole path when it has no dot.
     */
    val extension: String = mPath.substringAfterLast(".")
    private var mSessionId = -1

    protected var mManifestFileHeader: FileHeader? = null
    protected val mApkFileHeaderList: MutableList<FileHeader> = mutableListOf()
    protected val mObbFileHeaderList: MutableList<FileHeader> = mutableListOf()
    /**
     * Maps a manifest "expansions" file name to its install_path. Only the last path segment of
     * that path is used when extracting.
     */
    protected val obbFileInstallPathMap: HashMap<String, String> = hashMapOf()
    /**
     * Maps a split id to its file name, for example "base" to "base.apk". flowInstallApks uses the
     * "base" key to order the APKs.
     */
    protected val apkFileInstallPathMap: HashMap<String, String> = hashMapOf()

    var mPackageName: String = ""

    private var mSession: PackageInstaller.Session? = null

    /**
     * runInstall sets maxStep to the number of APK plus OBB entries. currentStep grows by one per
     * extracted or streamed entry.
     */
    var maxStep: Int = 0
    var currentStep: Int = 0

    /**
     * The lock guards mObbReleased, which runInstall waits on while the OBB permission request is
     * handled elsewhere.
     */
    val lock = ReentrantLock()
    val conditionObb = lock.newCondition()

    var mIsCancelTask = false

    private var mObbReleased = false

    override fun getFilePath(): String {
        return mPath;
    }

    override fun getApkSize(): Long {
        return mFile.length();
    }

    fun notifyUnZipProgress() {
        // Skips the post when there are no steps, so the division never runs with a zero divisor.
        if (maxStep == 0) return;
        // Locale.ROOT keeps '.' as the decimal mark so toFloat can parse the text. For example,
        // step 2 of 3 gives 0.6667, formatted "0.67", then 0.67.
        val progress = String.format(Locale.ROOT, "%.02f", ++currentStep / maxStep.toFloat()).toFloat()
        SessionPackageInstaller.postUnzipping(mId, if (progress > 1) 1F else progress)
    }

    /**
     * Wakes up the install flow waiting for access to the OBB folder.
     */
    fun releaseLock(isCancel: Boolean) {
        // Written before taking the lock. The waiting thread reads it only after await returns,
        // and the lock handoff makes the write visible to it.
        mIsCancelTask = isCancel
        lock.withLock {
            mObbReleased = true
            conditionObb.signal()
        }
    }

    override fun runInstall(context: Context, params: PackageInstaller.SessionParams): Int {
        // Entries with other suffixes are ignored. If several .json entries exist, the last one
        // becomes the manifest.
        mZipFile.fileHeaders?.forEach { header ->
            val nameHeader = header.fileName.lowercase()
            when {
                nameHeader.endsWith(SUFFIX_APK) -> mApkFileHeaderList.add(header)
                nameHeader.endsWith(SUFFIX_JSON) -> mManifestFileHeader = header
                nameHeader.endsWith(SUFFIX_OBB) -> mObbFileHeaderList.add(header)
            }
        }

        maxStep = mApkFileHeaderList.size + mObbFileHeaderList.size

        // Without a manifest, mPackageName stays empty and both maps stay empty.
        mManifestFileHeader?.let { header ->
            mZipFile.getInputStream(header).use {
                val manifestJson = JSONObject(it.bufferedReader(Charsets.UTF_8).readText());
                mPackageName = manifestJson.optString("package_name")
                val expansions = manifestJson.optJSONArray("expansions")
                val splitApks = manifestJson.optJSONArray("split_apks")

                expansions?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val file = jsonObject.optString("file")
                        val installPath = jsonObject.optString("install_path")

                        // optString returns "" for missing keys, so incomplete entries are
                        // skipped.
                        if (file.isNotEmpty() && installPath.isNotEmpty()) {
                            obbFileInstallPathMap[file] = installPath;
                        }
                    }
                }

                splitApks?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val file = jsonObject.optString("file")
                        val id = jsonObject.optString("id")

                        if (id.isNotEmpty() && file.isNotEmpty()) {
                            apkFileInstallPathMap[id] = file;
                        }
                    }
                }

            }
        }
        var flow: Int = FLOW_X_APK_UNKNOWN

        flow = when {
            mApkFileHeaderList.size == 1 -> FLOW_X_APK_SINGLE_APK
            mApkFileHeaderList.size > 1 -> FLOW_X_APK_MULTI_APK
            else -> FLOW_X_APK_UNKNOWN
        }

        // On MIUI with optimization enabled, a multi-APK archive is only reported. The method
        // stops here without extracting or installing anything.
        if (flow == FLOW_X_APK_MULTI_APK && MiuiProperties.isMiuiOptimizationEnabled()) {
            SessionPackageInstaller.postDetectInstallApksWithMIuiOpt(mId)
            mZipFile.close()
            return mSessionId;
        }
        //post unzipping
        SessionPackageInstaller.postUnzipping(mId, 0F)

        // OBB files are placed before any APK install starts.
        if (mObbFileHeaderList.size > 0) {
            //当前app没有沙盒存储权限时，需要手动打开
            if (SessionPackageInstaller.isCanAccessObbFolder()) {
                try {
                    // When storage is not mounted, the OBB step is skipped without an error and
                    // the install continues.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val sdcardPath = Environment.getExternalStorageDirectory().absolutePath
                        // For example, /storage/emulated/0 plus /Android/obb/ plus
                        // com.example.game.
                        val expansionPackagePath = sdcardPath + EXP_PATH + mPackageName
                        val expansionFile = File(expansionPackagePath);
                        // Rejects package names whose canonical path leaves the obb folder, such
                        // as ones built from ".." segments.
                        if (!isWithin(File(sdcardPath + EXP_PATH), expansionFile)) {
                            throw IOException("Invalid package name")
                        }
                        // Clears the package folder first, so OBB files from an earlier install do
                        // not remain.
                        expansionFile.deleteRecursively()
                        expansionFile.mkdirs()
                        mObbFileHeaderList.forEach { header ->
                            val filePath = header.fileName;
                            val fileName = obbFileInstallPathMap[filePath]
                            // Keeps only the last segment of install_path, so
                            // "Android/obb/com.x/main.1.com.x.obb" becomes "main.1.com.x.obb".
                            // Entries missing from the manifest are all named "unknown" and
                            // overwrite one another.
                            val obbFileName = fileName?.substring(fileName.lastIndexOf("/") + 1)
                                ?: "unknown"
                            if (!isWithin(expansionFile, File(expansionFile, obbFileName))) {
                                throw IOException("Invalid expansion file name")
                            }
                            mZipFile.extractFile(
                                header,
                                expansionFile.absolutePath,
                                obbFileName
                            )
                            notifyUnZipProgress()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure here, including a rejected path, ends the install with -1 after
                    // closing the archive.
                    e.printStackTrace();
                    SessionPackageInstaller.postInstallFailed(
                        mId, "Can not access Obb Folder"
                    )
                    mZipFile.close()
                    return -1
                }

            } else {
                lock.withLock {
                    // Reset under the lock before posting the request, so a release from an
                    // earlier request cannot skip the wait. A releaseLock that arrives before
                    // await still ends the wait.
                    mObbReleased = false
                }
                SessionPackageInstaller.postRequestUnKnownSource(
                    context,
                    this@XApkSource,
                    mPath,
                    obbFileInstallPathMap,
                    mPackageName
                )
                lock.withLock {
                    // The loop re-checks the flag, so a spurious wakeup does not let the install
                    // continue early.
                    while (!mObbReleased) {
                        conditionObb.await()
                    }
                }

                // Set by releaseLock(true) when the user declines the folder access request.
                if (mIsCancelTask) {
                    SessionPackageInstaller.postInstallFailed(mId, "Can not access Obb Folder")
                    mZipFile.close()
                    return -1
                }
            }
        }

        //post sai
        SessionPackageInstaller.postIdPackageMapForSAI(mId, mPackageName)

        if (flow == FLOW_X_APK_SINGLE_APK) {

            // For example, /sdcard/Download/game.xapk gives /sdcard/Download/<package>/apk/.
            val dir =
                "${mFile.parentFile?.absolutePath}${File.separator}$mPackageName${File.separator}" + "apk" + File.separator
            val file = File(dir)
            if (!isWithin(File("${mFile.parentFile?.absolutePath}"), file)) {
                SessionPackageInstaller.postInstallFailed(mId, "Invalid package name")
                mZipFile.close()
                return -1
            }
            // Deletes leftovers from a previous extraction before writing.
            file.deleteRecursively()
            if (!file.exists()) {
                file.mkdirs();
            }

            // The single APK entry is renamed to <package>.apk, whatever its name is inside the
            // archive.
            mZipFile.extractFile(
                mApkFileHeaderList[0],
                file.absolutePath, "$mPackageName${SUFFIX_APK}"
            )

            notifyUnZipProgress()

            val apkExtracted: String =
                file.absolutePath + File.separator + "$mPackageName${SUFFIX_APK}";
            SessionPackageInstaller.postUnzipping(mId, 1F)

            // No session is created on this path. The install is handed off through an intent.
            SessionPackageInstaller.installByIntent(context, mId, apkExtracted)

        } else if (flow == FLOW_X_APK_MULTI_APK) {
            flowInstallApks(context, params)
        }


        // Reached after either flow, and also when the flow is unknown and nothing is installed.
        mZipFile.close();

        return mSessionId;
    }

    @Throws(IOException::class)
    override fun flushToInstallSession(
        session: PackageInstaller.Session, inputStream: InputStream, outputStream: OutputStream
    ) {
        // Copies the whole stream, then fsync makes sure the session data is written out before
        // both streams are closed.
        inputStream.copyTo(outputStream)
        session.fsync(outputStream)
        outputStream.close();
        inputStream.close()

    }

    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator stops a sibling such as ".../apkfoo" from matching ".../apk",
        // and it makes the base folder itself count as outside.
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun flowInstallApks(context: Context, params: PackageInstaller.SessionParams) {
        val baseName = apkFileInstallPathMap["base"];
        // Finds the entry whose name equals the manifest's "base" file and moves it to the front,
        // so it is written first as "<sessionId>-0".
        val baseFile = mApkFileHeaderList.find { !baseName.isNullOrEmpty() && it.fileName == baseName }
        baseFile?.let {
            mApkFileHeaderList.remove(it);
            mApkFileHeaderList.add(0, it)
        }
        val packageInstaller = context.applicationContext.packageManager.packageInstaller;
        try {
            val sessionId = packageInstaller.createSession(params);
            mSession = packageInstaller.openSession(sessionId)

            if (mSession != null) {

                mApkFileHeaderList.forEachIndexed { index, fileHeader ->
                    val apkExtracted: InputStream = mZipFile.getInputStream(fileHeader)
                    // Each entry gets a unique name in the session, built from the session id and
                    // its position in the list.
                    val outputStream: OutputStream = mSession!!.openWrite(
                        "$sessionId-$index", 0,
                        fileHeader.compressedSize
                    )
                    flushToInstallSession(mSession!!, apkExtracted, outputStream)
                    notifyUnZipProgress()
                }

                SessionPackageInstaller.postInstalling(mId)

                val applicationContext = context.applicationContext
                val intent = Intent("action.com.session.installer")
                intent.putExtra("Key_Id", mId)

                val pendingIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT,
                )
                // Commit hands the APKs to the system. The result comes back as the
                // "action.com.session.installer" broadcast, which carries mId under "Key_Id".
                mSession!!.commit(pendingIntent.intentSender)
            }

        } catch (e: Exception) {
            // Any failure while creating, writing or committing abandons the session. The finally
            // block then closes it in every case.
            mSession?.abandon()
            SessionPackageInstaller.postUnInstallFailed(mId, "catch Exception")
        } finally {
            mSession?.close()
        }
    }
}
