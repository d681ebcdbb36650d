/*
 * Unpacks an XAPK-style archive into per-package folders and never writes to the given session
 * parameters. runInstall first sorts the archive entries into APK, OBB and JSON manifest entries,
 * using header lists inherited from the base class that are cleared on each call. It then reads
 * the package name and file maps from the manifest. Next it validates the name and extracts APKs
 * and OBBs. SessionPackageInstaller receives the id-to-package mapping, the progress and the final
 * success signal, all keyed by mId.
 */
package com.session.installer.model

import android.content.Context
import android.content.pm.PackageInstaller
import com.session.installer.SessionPackageInstaller
import java.io.IOException
import java.io.InputStreamReader
import java.io.File
import java.util.Locale
import org.json.JSONObject

class VirtualAppXApkSource(val mId: String, val mPath: String) : XApkSource(mId, mPath) {
    var isRunOnlyAs64: Boolean = false

    override fun runInstall(
        context: Context,
        params: PackageInstaller.SessionParams
    ): Int {

        mApkFileHeaderList.clear()
        mObbFileHeaderList.clear()

        // Extension checks ignore case, so both Base.APK and base.apk count as APKs.
        mZipFile.fileHeaders?.forEach { fileHeader ->
            if (fileHeader.fileName.lowercase(Locale.ROOT).endsWith(".apk")) {
                mApkFileHeaderList.add(fileHeader)
                // This match is case-sensitive. Any one split named with arm64 is enough to set
                // the flag.
                if (fileHeader.fileName.contains("arm64")) {
                    isRunOnlyAs64 = true
                }
            } else if (fileHeader.fileName.lowercase(Locale.ROOT).endsWith(".json")) {
                // If the archive holds several .json entries, the last one visited becomes the
                // manifest.
                mManifestFileHeader = fileHeader
            } else if (fileHeader.fileName.lowercase(Locale.ROOT).endsWith(".obb")) {
                mObbFileHeaderList.add(fileHeader)
            }
        }
        // For example, 3 APKs and 2 OBBs give 3 + 2 + 1 = 6 steps. The extra step is added only
        // when OBBs are present.
        maxStep = mApkFileHeaderList.size + mObbFileHeaderList.size
        if (mObbFileHeaderList.size > 0) {
            maxStep += 1
        }

        if (mManifestFileHeader != null) {
            mZipFile.getInputStream(mManifestFileHeader).use { input ->
                val reader = InputStreamReader(input, Charsets.UTF_8)
                val jsonString = reader.buffered().readText()
                val jsonObject = JSONObject(jsonString)
                mPackageName = jsonObject.optString("package_name")
                val expansions = jsonObject.optJSONArray("expansions")
                val splitApks = jsonObject.optJSONArray("split_apks")
                if (expansions != null) {
                    (0 until expansions.length()).forEach { i ->
                        val fileObject = expansions.getJSONObject(i)
                        val file = fileObject.optString("file")
                        val install_path = fileObject.optString("install_path")
                        // An expansion entry lacking either its file or its install_path is
                        // ignored.
                        if (file.isNotEmpty() && install_path.isNotEmpty()) {
                            obbFileInstallPathMap.put(file, install_path)
                        }
                    }
                }
                if (splitApks != null) {
                    (0 until splitApks.length()).forEach { i ->
                        val fileObject = splitApks.getJSONObject(i)
                        val file = fileObject.optString("file")
                        val id = fileObject.optString("id")
                        // Split APKs are recorded by id, with the archive file name as the value.
                        if (id.isNotEmpty() && file.isNotEmpty()) {
                            apkFileInstallPathMap.put(id, file)
                        }
                    }
                }
            }
        }
        // The name selects folders that are then deleted recursively. So '.', '..', names with
        // separators and names with NUL abort the call before anything is removed.
        if (!isSinglePathSegment(mPackageName)) {
            throw IOException("Invalid package name in manifest: $mPackageName")
        }
        SessionPackageInstaller.postIdPackageMapForSAI(mId,mPackageName)
        if (mApkFileHeaderList.size > 0) {
            val apkDestPath = SessionPackageInstaller.getApkDestPath(mPackageName)
            // Old contents are wiped first so that leftovers from an earlier extraction don't mix
            // with the new splits.
            File(apkDestPath).apply {
                deleteRecursively()
                mkdirs()
            }
            mApkFileHeaderList.forEach {
                mZipFile.extractFile(it, apkDestPath)
                notifyUnZipProgress()
            }
        }
        if (mObbFileHeaderList.size > 0) {
            val obbPath = SessionPackageInstaller.getObbDestPath(mPackageName)
            File(obbPath).apply {
                deleteRecursively()
                mkdirs()
            }
            mObbFileHeaderList.forEach {
                val fileName = it.fileName
                    .substring(it.fileName.lastIndexOf("/") + 1)
                mZipFile.extractFile(it, obbPath, fileName)
                notifyUnZipProgress()
            }
        }
        // The archive is closed before success is posted.
        mZipFile.close()
        SessionPackageInstaller.postUnzipSuccess(mId,isRunOnlyAs64)
        // No session is created here, so a successful pass returns -1.
        return -1
    }

    private fun isSinglePathSegment(name: String?): Boolean {
        // Null counts as valid, so only a non-null name can trigger the IOException in runInstall.
        if (name == null) return true
        return name != "." && name != ".." &&
            !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')
    }

}
