/*
 * Runs one XAPK extraction on its own thread and reports each step to an IXapkUnzipListener. run
 * sums the entry sizes, checks storage for that total, then walks the archive once, writing obb
 * entries under obbFileDir and apk entries beside the xapk, with onNext after each file. Progress
 * is the running byte count measured against the summed total. The cancel flag, set from another
 * thread through setCanceled, is checked after each buffer read. run ends by calling onSuccess,
 * onCancel or onFailure, and any exception thrown inside it is passed to onFailure.
 */
package com.selvavia.core.xapk

import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.lg.common.extensions.debounceActionWithInterval
import com.lg.common.extensions.getExtension
import com.lg.common.extensions.throwException
import com.lg.common.utils.FileUtils
import com.selvavia.App
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.xapk.XapkInstaller.PACKAGE_EXTENSION_NAME
import com.selvavia.core.xapk.XapkInstaller.XAPK_DATA_EXTENSION_NAME
import com.selvavia.shell.apkclean.CleanDialogFragment

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * 解压XAPK文件的线程，解压出apk及obb文件
 */
class XapkUnzipThread(
    private val mDownloadEntity: DownloadEntity,
    private val mUnzipListener: IXapkUnzipListener
) : Thread() {
    /**
     * Each read and write moves at most 1,048,576 bytes.
     */
    private val mDefaultBufferSize = 1024 * 1024
    /**
     * Set through setCanceled by XapkInstaller.cancelUnzipTask and read only inside the copy loop,
     * so a cancel made during the size or storage steps takes effect at the first chunk.
     */
    private var mCanceled: Boolean = false

    override fun run() {
        super.run()
        try {
            val downloadEntityFilePath = mDownloadEntity.filePath
            // 获取解压大小失败时回调失败并结束
            val unzipSize = try {
                // This total includes every entry, even ones later skipped, and it is the
                // denominator for all progress reports.
                getUnzipSize(downloadEntityFilePath)
            } catch (e: Exception) {
                mUnzipListener.onFailure(mDownloadEntity, e)
                return
            }
            // A non-empty result is treated as too little room. A clean dialog opens if the top
            // activity is an AppCompatActivity, and onCancel then returns the entity to DOWNLOADED
            // without extracting anything.
            val notEnoughSpace = FileUtils.checkStorageSpace(App.app, unzipSize)
            if (!notEnoughSpace.isNullOrEmpty()) {
                val game = mDownloadEntity.toGame()
                val topActivity = GlobalActivityLifecycleObserver.getTopActivity()
                if (topActivity != null) {
                    val activity = topActivity.get()
                    if (activity != null && activity is AppCompatActivity) {
                        CleanDialogFragment.show(game, activity.supportFragmentManager)
                    }
                }
                mUnzipListener.onCancel(mDownloadEntity)
                return
            }
            var accumulateUnzipSize = 0L
            val downloadFile = File(downloadEntityFilePath)
            // use closes the archive on every exit, including the early return on cancel.
            ZipFile(downloadFile).use { zipFile ->
                val entryEnumeration = zipFile.entries()
                while (entryEnumeration.hasMoreElements()) {
                    val element = entryEnumeration.nextElement()
                    var fileName: File? = null
                    var needUnzip = true
                    // An obb keeps its archive path under obbFileDir. The package's own apk
                    // ("<packageName>.apk", the one the game-space installer takes as the base) is
                    // written as base.apk beside the xapk, and any other apk there under its own
                    // name; with no such entry every apk goes to base.apk. Any other entry is
                    // skipped but still counts in unzipSize.
                    if (XAPK_DATA_EXTENSION_NAME == element.name.getExtension()) {
                        // 如果是xapk中的obb压缩包,需要解压到指定的地址
                        fileName =
                            File(mDownloadEntity.obbFileDir + File.separator + element.name)
                        // An obb name such as "../x.obb" would resolve outside obbFileDir. That
                        // case throws, and the outer catch reports it as onFailure.
                        if (!isInsideDir(fileName, File(mDownloadEntity.obbFileDir + File.separator))) {
                            throw IllegalStateException("unzip entry path outside target dir: " + element.name)
                        }
                    } else if (PACKAGE_EXTENSION_NAME == element.name.getExtension()) {
                        // For example, packageName "com.example.game" gives
                        // "com.example.game.apk", which is the one entry written as base.apk when
                        // the archive holds it.
                        val baseApkName = mDownloadEntity.packageName + "." + PACKAGE_EXTENSION_NAME
                        val isBaseApk =
                            element.name == baseApkName || zipFile.getEntry(baseApkName) == null
                        fileName = File(
                            downloadFile.parentFile.absolutePath
                                    + File.separator
                                    + if (isBaseApk) "base.apk" else File(element.name).name
                        )
                    } else {
                        needUnzip = false
                    }
                    if (needUnzip && fileName != null) {
                        // Directory entries only create their folder; they add no bytes and get no
                        // onNext.
                        if (element.isDirectory) {
                            if (!fileName.exists()) {
                                throwException(
                                    "unzip create file path failure",
                                    !fileName.mkdirs()
                                )
                            }
                        } else {
                            // throwException is passed true when mkdirs fails, and any throw
                            // becomes onFailure through the outer catch.
                            if (!fileName.parentFile.exists()) {
                                throwException(
                                    "unzip create file path failure",
                                    !fileName.parentFile.mkdirs()
                                )
                            }
                            if (!fileName.exists()) {
                                throwException("unzip create file failure", !fileName.createNewFile())
                            } else {
                                // An existing file of exactly the entry's size counts as already
                                // extracted: its bytes are added, progress and onNext are
                                // reported, and the entry is not read again. Any other length is
                                // deleted and rewritten.
                                if (fileName.length() == element.size) {
                                    accumulateUnzipSize += element.size
                                    mUnzipListener.onProgress(
                                        mDownloadEntity,
                                        fileName.path,
                                        unzipSize,
                                        accumulateUnzipSize
                                    )
                                    mUnzipListener.onNext(mDownloadEntity, fileName.path)
                                    continue
                                } else {
                                    throwException(
                                        "unzip delete existing file failure",
                                        !fileName.delete()
                                    )
                                    throwException("unzip create file failure", !fileName.createNewFile())
                                }
                            }
                            // Streams the entry into the file that was just created or emptied;
                            // both streams close even on the cancel return.
                            zipFile.getInputStream(element).use { inputStream ->
                                FileOutputStream(fileName).use { fileOutputStream ->
                                    val byteArray = ByteArray(mDefaultBufferSize)
                                    var len: Int = inputStream.read(byteArray)
                                    while (len >= 0) {
                                        fileOutputStream.write(byteArray, 0, len)
                                        accumulateUnzipSize += len.toLong()
                                        // fileName is a nullable var, so it cannot be smart-cast
                                        // inside the lambda; this val captures the non-null value.
                                        val finalFileName = fileName
                                        // The next chunk is read before the cancel check. On
                                        // cancel, that chunk is dropped and the file stays partly
                                        // written, so a later run sees a length mismatch and
                                        // rewrites it.
                                        len = inputStream.read(byteArray)
                                        if (!mCanceled) {
                                            // Reports go through debounceActionWithInterval with
                                            // key -1 and interval 500 instead of being sent for
                                            // every chunk.
                                            debounceActionWithInterval(-1, 500) {
                                                mUnzipListener.onProgress(
                                                    mDownloadEntity,
                                                    finalFileName.path,
                                                    unzipSize,
                                                    accumulateUnzipSize
                                                )
                                            }
                                        } else {
                                            // Returns from run itself, out of both use blocks, so
                                            // onSuccess and onNext are not called.
                                            mUnzipListener.onCancel(mDownloadEntity)
                                            return
                                        }
                                    }
                                }
                            }
                            // Sent only after the whole entry is written, so XapkInstaller records
                            // a complete apk path.
                            mUnzipListener.onNext(mDownloadEntity, fileName.path)
                        }
                    }
                }

            }
            // Skipped entries count in unzipSize but never in accumulateUnzipSize, so the last
            // reported percent can be below 100. onSuccess then writes "100.0".
            mUnzipListener.onSuccess(mDownloadEntity)
        } catch (e: Exception) {
            mUnzipListener.onFailure(mDownloadEntity, e)
        }
    }

    /**
     * Both branches return the same sum of entry sizes; only the first closes the archive through
     * use.
     */
    private fun getUnzipSize(unzipFilePath: String): Long {
        var unzipSize = 0L
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ZipFile(File(unzipFilePath)).use { zipFile ->
                for (zipEntry in zipFile.entries()) {
                    unzipSize += zipEntry.size
                }
            }
        } else {
            val zipFile = ZipFile(File(unzipFilePath))
            var entryEnumeration = zipFile.entries()
            while (entryEnumeration.hasMoreElements()) {
                val zipEntry = entryEnumeration.nextElement()
                unzipSize += zipEntry.size
            }
        }
        return unzipSize
    }

    private fun isInsideDir(file: File, dir: File): Boolean {
        // Canonical paths resolve ".." and symbolic links. Appending the separator keeps
        // "/data/obb" from accepting "/data/obbx/a.obb", because the prefix becomes "/data/obb/".
        val dirPath = dir.canonicalPath
        val prefix = if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    private fun hasUnzipFile(unzipFilePath: String, fileSize: Long): Boolean {
        val unzipFile = File(unzipFilePath)
        return unzipFile.exists() || unzipFile.length() == fileSize
    }

    fun getCanceled(): Boolean {
        return mCanceled
    }

    // 取消解压任务的标志位
    fun setCanceled(canceled: Boolean) {
        this.mCanceled = canceled
    }

}
