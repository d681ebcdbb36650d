/*
 * Scans the app's cache directory and external storage for .apk/.xapk files, groups the findings
 * into two CleanData groups (cache at index 0, installer packages at index 1), and deletes the
 * selected entries on request. startScan runs both scans one after another on the IO dispatcher,
 * and each scan publishes its group on the main thread only while the state is still SCANNING.
 * cleanOrCancel either stops a running scan or performs the deletion, then reports success or
 * failure through stateLD and LogUtils. The UI toggles selection through onSelectChanged and reads
 * the totalSize and selectedSize getters.
 */
package com.selvavia.shell.apkclean

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lg.common.extensions.getExtension
import com.lg.common.extensions.toDrawable
import com.lg.common.extensions.toResString
import com.lg.common.utils.FileUtils
import com.lg.common.utils.PackageUtils
import com.selvavia.core.base.BaseViewModel
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.PermissionHelper
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.shell.R
import javax.inject.Inject
import io.github.g00fy2.versioncompare.Version
import java.io.File
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.FileVisitor
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import kotlin.io.path.name
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleanScanViewModel @Inject constructor(app: Application) : BaseViewModel(app) {

    companion object {

        private const val KB = 1024

        private const val MB = 1024 * 1024

        private const val GB = 1024 * 1024 * 1024

        private const val EXTERNAL_NAME = "external"

        /**
         * Failure reasons are passed to LogUtils.logPackageCleanFail; the permission one is used
         * when storage permission is still missing after a failed deletion.
         */
        private const val FAIL_REASON_PERMISSION = "获取读写权限失败"

        private const val FAIL_REASON_DEFAULT = "删除文件失败"
        
        /**
         * Both indices must match the order of groups built by CleanData.default(), because every
         * read and write into the group list goes through them.
         */
        private const val CACHE_GROUP_INDEX = 0
        
        private const val APK_GROUP_INDEX = 1

        /**
         * Integer division truncates to two decimals before the float division: 1572864 bytes
         * gives 157286400 / 1048576 = 150, then 1.5, so "1.5MB". The comparisons are strict, so
         * exactly 1048576 bytes falls into the KB branch and shows "1024.0KB".
         */
        fun getSizeText(size: Long): String {
            return when {
                size > GB -> "${size * 100 / GB / 100.0F}GB"
                size > MB -> "${size * 100 / MB / 100.0F}MB"
                else -> "${size * 100 / KB / 100.0F}KB"
            }
        }
    }

    /**
     * Starts with the two empty default groups, so group indices are valid before any scan
     * completes.
     */
    private val _cleanDataLD = MutableLiveData(CleanData.default())
    private val _stateLD = MutableLiveData(CleanState.SCANNING)

    /**
     * Reset when a clean starts and increased from the IO coroutine by the bytes actually removed;
     * the total is then logged on success.
     */
    var realCleanSize: Long = 0

    /**
     * Only passed along to the LogUtils start, fail and success events.
     */
    var source: String = ""

    var cleanDataLD: LiveData<ArrayList<CleanData>> = _cleanDataLD
    var stateLD: LiveData<CleanState> = _stateLD

    var app = app

    /**
     * Sums every item in both groups, selected or not; scanApks uses it to choose between
     * SCAN_FINISH and RESULT_EMPTY.
     */
    val totalSize: Long
        get() {
            var size: Long = 0
            cleanDataLD.value?.forEach {
                size += it.size()
            }
            return size
        }

    /**
     * Counts only items flagged selected, across both groups.
     */
    val selectedSize: Long
        get() {
            var size: Long = 0
            cleanDataLD.value?.forEach {
                it.apkList.forEach { apk ->
                    if (apk.selected) {
                        size += apk.size
                    }
                }
            }
            return size
        }

    /**
     * A childPos of zero or more flips one item; otherwise the whole group toggles, so a partly
     * selected group becomes fully selected. An empty group counts as all selected, so toggling it
     * does nothing. This must run on the main thread because it assigns LiveData.value directly.
     */
    @MainThread
    fun onSelectChanged(groupPos: Int, childPos: Int = -1) {
        cleanDataLD.value!!.let {
            if (childPos >= 0) {
                it[groupPos].apkList[childPos].selected =
                    !it[groupPos].apkList[childPos].selected
            } else {
                if (it[groupPos].isAllSelected()) {
                    it[groupPos].setAllUnSelected()
                } else {
                    it[groupPos].setAllSelected()
                }
            }
            // The same list object is mutated in place and assigned back so that observers are
            // notified.
            _cleanDataLD.value = it
        }
    }

    fun startScan() {
        LogUtils.logPackageCleanStart(source)
        // Caches are scanned first and APKs second in one coroutine, so the final state decision
        // in scanApks sees the cache group already published.
        viewModelScope.launch(Dispatchers.IO) {
            scanCaches()
            scanApks()
        }
    }

    /**
     * The cache size is totalled breadth-first over app.cacheDir and reported as a single selected
     * entry; nothing is added when the total is zero.
     */
    private fun scanCaches() {
        val data = CleanData()
        data.title = cleanDataLD.value!![CACHE_GROUP_INDEX].title
        var totalSize = 0L
        val stack = ArrayList<File>()
        stack.add(app.cacheDir)
        while (stack.isNotEmpty()) {
            // Taking from the front makes this a FIFO queue; listFiles returning null for
            // unreadable directories is skipped by the safe call.
            val file = stack.removeAt(0)
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    stack.add(it)
                } else {
                    totalSize += it.length()
                }
            }
        }
        if (totalSize > 0) {
            data.apkList.add(
                ApkInfo(
                    name = R.string.app_name.toResString(),
                    desc = R.string.cache_desc.toResString(),
                    selected = true,
                    size = totalSize,
                    icon = R.drawable.ic_launcher.toDrawable(app),
                    filePath = app.cacheDir.path
                )
            )
        }

        data.complete = true
        // The group is swapped in on the main thread and only while still scanning, so a cancel
        // through cleanOrCancel keeps later results from overwriting the finished list.
        viewModelScope.launch(Dispatchers.Main) {
            if (stateLD.value == CleanState.SCANNING) {
                val value = _cleanDataLD.value!!
                value[CACHE_GROUP_INDEX] = data
                _cleanDataLD.value = value
            }
        }
    }

    /**
     * Adds the full path of each file on external storage whose name ends in .apk or .xapk to
     * pathSet; the set removes duplicate paths.
     */
    private fun findApk(pathSet: HashSet<String>) {
        // Matching is case-sensitive, so a name like GAME.APK is not collected.
        val apkRegex = "^[\\s\\S]*\\.(apk|xapk)$".toRegex()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sdcardPath = Environment.getExternalStorageDirectory().toPath()
            // Every visitor callback returns CONTINUE, including visitFileFailed, so an unreadable
            // entry is skipped instead of stopping the whole walk.
            Files.walkFileTree(
                sdcardPath,
                object : FileVisitor<Path> {
                    override fun preVisitDirectory(
                        dir: Path?,
                        attrs: BasicFileAttributes?,
                    ): FileVisitResult {
                        return FileVisitResult.CONTINUE
                    }

                    override fun visitFile(
                        file: Path?,
                        attrs: BasicFileAttributes?,
                    ): FileVisitResult {
                        if (file != null && apkRegex.matches(file.name)) {
                            pathSet.add(file.toString())
                        }
                        return FileVisitResult.CONTINUE
                    }

                    override fun visitFileFailed(
                        file: Path?,
                        exc: IOException?,
                    ): FileVisitResult {
                        return FileVisitResult.CONTINUE
                    }

                    override fun postVisitDirectory(
                        dir: Path?,
                        exc: IOException?,
                    ): FileVisitResult {
                        return FileVisitResult.CONTINUE
                    }
                })
        } else {
            // Below API 26 the same breadth-first queue walk used for the cache directory is
            // applied to external storage.
            val stack: ArrayList<File> = ArrayList()
            stack.add(Environment.getExternalStorageDirectory())

            while (stack.isNotEmpty()) {
                val file = stack.removeAt(0)

                file.listFiles()?.forEach {
                    if (it.isDirectory) {
                        stack.add(it)
                    } else if (it.name.matches(apkRegex)) {
                        pathSet.add(it.path)
                    }
                }
            }
        }
    }

    /**
     * Builds the installer-package group and then decides the final scan state.
     */
    private fun scanApks() {
        val data = CleanData()
        data.title = cleanDataLD.value!![APK_GROUP_INDEX].title

        val result = HashSet<String>()
        findApk(result)

        result.forEach { apkFilepath ->
            val file = File(apkFilepath)
            // Empty files are left out of the results entirely.
            if (file.length() == 0L) {
                return@forEach
            }
            // The archive is parsed only when needed; because the suffix check comes first, .xapk
            // files are never parsed and go straight to the generic entry.
            val apkInfoLazy = lazy {
                PackageUtils.getArchivePackageInfo(apkFilepath)
            }
            val suffix = apkFilepath.getExtension()
            if ("apk" == suffix && apkInfoLazy.value != null) {
                
                val apkInfo = apkInfoLazy.value!!
                // 指向安装包文件本身，以便读取其名称与图标
                apkInfo.applicationInfo!!.sourceDir = apkFilepath
                apkInfo.applicationInfo!!.publicSourceDir = apkFilepath
                // A package counts as installed if its name appears among the phone's installed
                // packages, among the VA packages, or equals this app's own package name.
                val phoneGameLabels = DownloadRepository.installedPackagesOnPhone.keys
                val vaGameLabels = DownloadRepository.installedPackagesOnVa.map {
                    return@map it.packageName
                }
                val installedGameLabels = arrayListOf<String>()
                installedGameLabels.addAll(phoneGameLabels)
                installedGameLabels.addAll(vaGameLabels)
                val isInstalled = installedGameLabels.contains(apkInfo.packageName) || app.packageName == apkInfo.packageName
                val installedVersionName = if (isInstalled) {
                    // The installed version comes from the system first, then from the VA game
                    // list's category field, and otherwise a fixed fallback string.
                    val installedVersion = PackageUtils.getInstalledVersionName(apkInfo.packageName)
                        ?: VaHelper.getInstalledGameList().firstOrNull {
                            it.packageName == apkInfo.packageName
                        }?.category
                        ?: "999999999"
                    // For example, an archive at 1.2.0 with 1.3.0 installed is lower and gets
                    // old_version, while an equal string gets install_version and anything else
                    // gets new_version.
                    val stringResId = when {
                        apkInfo.versionName == installedVersion -> R.string.install_version
                        Version(apkInfo.versionName).isLowerThan(installedVersion) -> R.string.old_version
                        else -> R.string.new_version
                    }
                    String.format(stringResId.toResString(), apkInfo.versionName)
                } else {
                    String.format(
                        R.string.uninstall_version.toResString(),
                        apkInfo.versionName
                    )
                }
                data.apkList.add(
                    ApkInfo(
                        name = apkInfo.applicationInfo!!.loadLabel(app.packageManager),
                        desc = installedVersionName,
                        selected = isInstalled,
                        size = file.length(),
                        filePath = apkFilepath,
                        icon = apkInfo.applicationInfo!!.loadIcon(app.packageManager)
                    )
                )
            } else {
                // Unparseable .apk files and all .xapk files get a cautionary description, no icon
                // and start unselected.
                data.apkList.add(
                    ApkInfo(
                        name = file.name,
                        desc = R.string.caution_delete.toResString(),
                        selected = false,
                        size = file.length(),
                        filePath = apkFilepath
                    )
                )
            }
        }
        data.complete = true
        viewModelScope.launch(Dispatchers.Main) {
            if (stateLD.value == CleanState.SCANNING) {
                val value = _cleanDataLD.value!!
                value[APK_GROUP_INDEX] = data
                _cleanDataLD.value = value
                // totalSize reads the freshly published list, so RESULT_EMPTY means both groups
                // sum to zero bytes.
                _stateLD.value = if (totalSize > 0) {
                    CleanState.SCAN_FINISH
                } else {
                    CleanState.RESULT_EMPTY
                }
            }
        }

        
    }

    /**
     * During scanning this acts as cancel: every group is marked complete with whatever was found
     * so far, and the two scan coroutines then stop publishing because the state is no longer
     * SCANNING. In any other state it deletes the selected items on the IO dispatcher.
     */
    fun cleanOrCancel() {
        val apkDataList = cleanDataLD.value ?: return
        if (stateLD.value == CleanState.SCANNING) {
            if (totalSize > 0) {
                apkDataList.forEach {
                    it.complete = true
                }
                _cleanDataLD.value = apkDataList
                _stateLD.value = CleanState.SCAN_FINISH
            } else {
                _stateLD.value = CleanState.RESULT_EMPTY
            }
        } else {
            realCleanSize = 0
            viewModelScope.launch(Dispatchers.IO) {
                val cacheData = apkDataList[CACHE_GROUP_INDEX]
                // An empty cache group also counts as all selected, so the Glide disk cache and
                // the cache directory are cleared even when no cache entry was listed.
                if (cacheData.isAllSelected()) {
                    GlideRequestsProvider.requestManagerOf(app).clearDiskCache()
                    FileUtils.clearDirectory(app.cacheDir)
                    realCleanSize += cacheData.size()
                }
                val apkData = apkDataList[APK_GROUP_INDEX]
                var cleanSuccess = true
                var needPermissionApkList = arrayListOf<String>()
                var checkPermission = false
                // clean apk
                apkData.apkList.forEach {
                    if (it.selected && it.filePath.isNotEmpty()) {
                        val file = File(it.filePath)
                        val size = file.length()
                        // A file that no longer exists counts as deleted; its length was read
                        // first, which gives 0 for a missing file.
                        val deleted = !file.exists() || file.delete()
                        cleanSuccess = cleanSuccess && deleted
                        // This equals checkPermission || deleted, so it becomes true as soon as
                        // any single deletion succeeds.
                        checkPermission = checkPermission || (!checkPermission && deleted)
                        if (deleted) {
                            realCleanSize += size
                        } else {
                            needPermissionApkList.add(it.filePath)
                        }
                    }
                }
                // Failed paths are tried once more, and only if storage permission is granted at
                // that point.
                if (!cleanSuccess) {
                    if (PermissionHelper.checkStoragePermission(app)) {
                        needPermissionApkList.forEach {
                            val file = File(it)
                            val size = file.length()
                            val deleted = !file.exists() || file.delete() 
                            cleanSuccess = cleanSuccess && deleted
                            checkPermission = checkPermission || (!checkPermission && deleted)
                            if (deleted) {
                                realCleanSize += size
                            }
                        }
                    }
                }
                // Failure is reported only when some deletion failed and none succeeded; a partial
                // success is reported as RESULT_SUCCESS with the bytes that were freed.
                if (!cleanSuccess && !checkPermission) {
                    val reason = if (PermissionHelper.checkStoragePermission(app))
                        FAIL_REASON_DEFAULT
                    else
                        FAIL_REASON_PERMISSION
                    LogUtils.logPackageCleanFail(source, reason)
                    // postValue is used because this runs on the IO dispatcher.
                    _stateLD.postValue(CleanState.RESULT_FAIL)
                } else {
                    LogUtils.logPackageCleanSuccess(source, realCleanSize)
                    _stateLD.postValue(CleanState.RESULT_SUCCESS)
                }
            }
        }
    }

    /**
     * One selectable group: complete marks that its scan has been published or cancelled, and
     * title is copied from the default list by each scan.
     */
    data class CleanData(
        var apkList: ArrayList<ApkInfo> = arrayListOf(),
        var complete: Boolean = false,
        var title: String = ""
    ) {
        companion object {
            /**
             * The order of these two groups defines CACHE_GROUP_INDEX and APK_GROUP_INDEX.
             */
            fun default(): ArrayList<CleanData> {
                return arrayListOf(
                    CleanData(
                        title = "闪电龟缓存"
                    ),
                    CleanData(
                        title = "安装包"
                    )
                )
            }
        }

        /**
         * Returns false for an empty group.
         */
        fun hasItemSelected(): Boolean {
            return apkList.any {
                it.selected
            }
        }

        /**
         * Returns true for an empty group, since all on an empty list is true.
         */
        fun isAllSelected(): Boolean {
            return apkList.all {
                it.selected
            }
        }

        fun setAllSelected() {
            apkList.forEach {
                it.selected = true
            }
        }

        fun setAllUnSelected() {
            apkList.forEach {
                it.selected = false
            }
        }

        /**
         * Adds up item sizes whatever their selection state.
         */
        fun size(): Long {
            var size = 0L
            apkList.forEach {
                size += it.size
            }
            return size
        }
    }

    /**
     * name is a CharSequence so that it can hold the label from loadLabel directly; an empty
     * filePath is skipped by the deletion loop.
     */
    data class ApkInfo(
        val name: CharSequence = "",
        val desc: String = "",
        var size: Long = 0,
        val filePath: String = "",
        val icon: Drawable? = null,
        var selected: Boolean = false
    )
}
