package xapk.archive.util

import net.lingala.zip4j.ZipFile

/** Reads entries of an .xapk archive at path. */
class XApkHelper(private val path: String) {

    /** Extracts the archive entry entryName as destDir/fileName. */
    fun extractObbFile(entryName: String, destDir: String, fileName: String) {
        ZipFile(path).use { it.extractFile(entryName, destDir, fileName) }
    }
}
