/*
 * Decides whether the file at a path is a usable APK. A missing file fails at once, and a file
 * that PackageUtils can read package info from passes at once. Otherwise the file is opened as a
 * zip and passes only if it holds entries named AndroidManifest.xml, classes.dex and
 * resources.arsc. All state lives in local flags for a single call.
 */
package com.selvavia.core.common

import com.lg.common.utils.PackageUtils
import net.lingala.zip4j.ZipFile
import java.io.File

class ApkUtils {
    companion object {
        private const val KEY_MANIFEST = "AndroidManifest.xml"
        private const val KEY_CLASSES_DEX = "classes.dex"
        private const val KEY_RESOURCES_ARSC = "resources.arsc"

        fun isApkValid(path: String): Boolean {
            if (File(path).exists().not()) {
                return false
            }

            // first check with PackageManager
            val packageInfo = PackageUtils.getArchivePackageInfo(path)
            // Any non-null package info ends the check here, so the zip fallback is reached only
            // when that lookup fails.
            if (packageInfo != null) {
                // result is valid
                return true
            }

            // then use zip
            with(ZipFile(path)) {
                with(this) {
                    var hasManifestFile = false
                    var hasDexFile = false
                    var hasResourceFile = false
                    // An invalid zip skips the scan, so all three flags stay false and the result
                    // is false.
                    if (isValidZipFile) {
                        val entries = this.fileHeaders
                        kotlin.run loop@{
                            // Names are compared exactly, so an entry such as a dex file under a
                            // subfolder does not count as classes.dex.
                            entries.forEach { jZipEntry ->
                                if (jZipEntry.fileName == KEY_RESOURCES_ARSC) {
                                    hasResourceFile = true
                                } else if (jZipEntry.fileName == KEY_MANIFEST) {
                                    hasManifestFile = true
                                } else if (jZipEntry.fileName == KEY_CLASSES_DEX) {
                                    hasDexFile = true
                                }
                                if (hasResourceFile && hasManifestFile && hasDexFile) {
                                    // Returning to the loop label leaves the forEach early once
                                    // all three entries have been seen.
                                    return@loop
                                }
                            }
                        }
                    }
                    // apply hands back the Boolean unchanged after closing, including when isValidZipFile was
                    // false and nothing was scanned.
                    return (hasResourceFile && hasManifestFile && hasDexFile).apply {
                        close()
                    }
                }
            }
        }
    }
}
