/*
 * Fetches the tab configuration from the API, merges it with the stored copy, saves it, and then
 * caches changed tab icons on disk. Each tab keeps the local icon path of the stored tab with the
 * same id, and is flagged for an update when its icon differs. After the new value is delivered,
 * downloadIconToDisk gets or reuses each flagged icon. The icon is kept in cacheDir/tabs under the
 * MD5 of its URL. Once every icon Single succeeds, the tabs get their new local paths and the
 * configuration is stored again.
 */
package com.selvavia.core.common

import android.annotation.SuppressLint
import com.lg.download.Md5Hasher
import com.selvavia.App
import com.selvavia.core.database.dao.DbSetting
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.data.AppContentTab
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

object AppContentTabRepository {

    const val APP_CONTENT_TAB_CACHE_DIRECTORY = "tabs"

    @SuppressLint("CheckResult")
    fun getAppContentTab(): Single<AppContentTab> {
        val context = App.app
        return EntryPointAccessors.fromApplication(context, SingletonEntryPoint::class.java).apiService().getAppContentTab(App.channel, App.appVersion)
            .doOnSuccess { appContentTab ->
                val oldAppContentTab = DbSetting.getAppContentTab()
                val oldBottomTabs = oldAppContentTab?.bottomTabs
                appContentTab.bottomTabs.forEach { newTab ->
                    val oldTab = oldBottomTabs?.find { tab -> tab.id == newTab.id }
                    newTab.localIcon = oldTab?.localIcon
                    // The flag is true if the URL changed or the cached file name is not the MD5
                    // of the new URL. For example, a new tab with an icon and no old match gets
                    // true. A tab whose old and new icons are both null gets false.
                    newTab.hasIconUpdate = newTab.icon != oldTab?.icon ||
                        newTab.icon?.let { Md5Hasher.md5(it) } != oldTab?.localIcon?.let { File(it).name }
                }
                // The first save keeps the old local paths, so stale icons are replaced only after
                // downloads finish.
                DbSetting.putAppContentTab(appContentTab)
            }
            .doAfterSuccess { appContentTab ->
                downloadIconToDisk(appContentTab)
            }
    }

    @SuppressLint("CheckResult")
    private fun downloadIconToDisk(appContentTab: AppContentTab) {
        val context = App.app
        val items: List<AppContentTab.Tab> = appContentTab.bottomTabs
        if (items.isNullOrEmpty()) {
            return
        }
        val downloadSingleList = mutableListOf<Single<DownloadIcon>>()
        val cacheDir = File(context.cacheDir, APP_CONTENT_TAB_CACHE_DIRECTORY)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        for ((i, tabItem) in items.withIndex()) {
            val icon = tabItem.icon
            // Only an explicit false skips a tab, so a null flag still goes through.
            if (tabItem.hasIconUpdate == false || icon.isNullOrEmpty()) {
                continue
            }
            val iconName = Md5Hasher.md5(icon)
            val file = File(cacheDir, iconName)

            if (!file.exists()) {
                downloadSingleList.add(getDownloadIconSingle(i, icon, iconName))
            } else {
                items[i].localIcon = file.absolutePath
                val downloadIcon = DownloadIcon(i, icon, file.absolutePath)
                val single = Single.just(downloadIcon)
                downloadSingleList.add(single)
            }
        }
        if (downloadSingleList.isNullOrEmpty()) {
            return
        }
        // zip emits only if every Single succeeds. One failed download means no paths are written,
        // and the empty error handler swallows the failure.
        Single.zip(downloadSingleList) { array ->
            array.forEach { element ->
                element as DownloadIcon
                val position = element.index
                val iconPath = element.iconPath
                // items is the same list as appContentTab.bottomTabs, so this writes into the
                // object that is then stored.
                items[position].localIcon = iconPath
            }
            return@zip appContentTab
        }
            .doOnSuccess { tab ->
                DbSetting.putAppContentTab(tab)
            }
            .compose(applySingleSchedulers())
            .subscribe({}, {})
    }

    private fun getDownloadIconSingle(
        index: Int,
        icon: String,
        iconName: String
    ): Single<DownloadIcon> {
        val context = App.app
        // The body is written to disk inside flatMap, so a failed request or save becomes the
        // error of this Single.
        return EntryPointAccessors.fromApplication(context, SingletonEntryPoint::class.java).apiService().download(icon)
            .flatMap { body ->
                saveIconToDisk(body, index, icon, iconName)
            }
    }

    private fun saveIconToDisk(
        body: ResponseBody,
        index: Int,
        icon: String,
        iconName: String
    ): Single<DownloadIcon> {
        val context = App.app
        val cacheDir = File(context.cacheDir, APP_CONTENT_TAB_CACHE_DIRECTORY)
        val file = File(cacheDir, iconName)
        if (!file.exists()) {
            file.createNewFile()
        }
        val fileOutputStream = FileOutputStream(file)
        val inputStream: InputStream = body.byteStream()
        val bis = BufferedInputStream(inputStream)
        return try {
            // The copy goes byte by byte through the buffered stream until read returns -1.
            var current = bis.read()
            while (current != -1) {
                fileOutputStream.write(current)
                current = bis.read()
            }
            Single.just(DownloadIcon(index, icon, file.absolutePath))
        } catch (e: Exception) {
            Single.error(e)
        } finally {
            // Both streams are closed whether the copy succeeded or turned into Single.error.
            bis.close()
            fileOutputStream.close()
        }
    }

    /**
     * Carries a tab's position in bottomTabs and its saved file path through zip back to the tab.
     */
    private data class DownloadIcon(
        val index: Int,
        val icon: String,
        val iconPath: String
    )
}
