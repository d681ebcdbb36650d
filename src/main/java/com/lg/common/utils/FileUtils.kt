package com.lg.common.utils

import android.content.Context
import android.os.StatFs
import java.io.File
import java.text.NumberFormat

object FileUtils {

    private const val ONE_MB = 1024L * 1024L

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isFileAbsent(path: String?): Boolean = !exists(path)

    @JvmStatic
    fun isFileNotExists(path: String?): Boolean = !exists(path)

    @JvmStatic
    fun isFileMissing(path: String?): Boolean = !exists(path)

    @JvmStatic
    fun isMissing(path: String?): Boolean = !exists(path)

    /** True when the path names no readable, non-empty file. */
    @JvmStatic
    fun isFileInvalid(path: String?): Boolean {
        if (path.isNullOrEmpty()) return true
        val file = File(path)
        return !file.isFile || file.length() <= 0L
    }

    /** True when the file that the path names is gone. */
    @JvmStatic
    fun checkFilePath(path: String?): Boolean = isFileAbsent(path)

    /** Deletes a file or a whole directory tree. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && deleteFile(File(path))

    @JvmStatic
    fun delete(path: String?): Boolean = deleteFile(path)

    /** Empties the directory but keeps it. */
    @JvmStatic
    fun clearDirectory(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    @JvmStatic
    fun renameFile(oldPath: String, newPath: String): Boolean {
        val from = File(oldPath)
        return from.exists() && from.renameTo(File(newPath))
    }

    /**
     * Null when the app's storage has room for [bytes]; otherwise a text naming the missing
     * megabytes.
     */
    @JvmStatic
    fun checkStorageSpace(context: Context, bytes: Long): String? {
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        val available = StatFs(dir.path).availableBytes
        if (available >= bytes) return null
        return "${(bytes - available + ONE_MB - 1) / ONE_MB}MB"
    }

    /** [sizeInMb] is a size as Apk.size prints it (megabytes, default-locale number). */
    @JvmStatic
    fun checkStorageSpace(context: Context, sizeInMb: String): String? {
        val mb = try {
            NumberFormat.getInstance().parse(sizeInMb)?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        return checkStorageSpace(context, (mb * ONE_MB).toLong())
    }
}
