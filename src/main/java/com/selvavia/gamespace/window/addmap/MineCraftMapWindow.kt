/*
 * Lists downloadable maps, downloads the one the user taps, hands the archive to a subclass to
 * install, and records the result in preferences. `refresh` rebuilds `dataList` from the stored
 * flags. A tap starts two coroutines on the proxy's `lifecycleScope`: one downloads and installs
 * on IO, then writes a final value to `progressFlow`. The other watches `progressFlow` while
 * STARTED, updates the item's progress and redraws its row. Subclasses supply `installMap`,
 * `beforeDownload` and `finishToast`.
 */
package com.selvavia.gamespace.window.addmap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvavia.gamespace.utils.ToastUtils
import com.garbezo.share.databinding.LayoutSubMenuAddMapBinding
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.Cache
import com.selvavia.gamespace.utils.VaGameSpUtils
import com.selvavia.shell.data.ApiMapData
import com.belrofen.sdk.utils.VirtualAppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class MineCraftMapWindow(
    private val gameActivityProxy: GameActivityProxy,
    addMapWindowBinding: LayoutSubMenuAddMapBinding
) : BaseWindow(gameActivityProxy, addMapWindowBinding) {

    override fun createAdapter(): BaseMapAdapter {
        return McMapAdapter(dataList) { item, position ->
            onItemClick(item, position)
        }
    }

    @Suppress("EmptyMethod")
    override fun hide() {

    }

    override fun onBtnOkClick() {
        // `selected` means a download is running: it is set true on tap and cleared on success or
        // failure. OK sends the restart broadcast only when no download is running.
        if (dataList.none { it.selected }) {
            VirtualAppUtils.sendRestartBroadcast("com.mojang.minecraftpe")
        } else {
            ToastUtils.show("下载中，请稍等完成后再点击")
        }
    }

    abstract fun installMap(file: File): Boolean
    abstract fun beforeDownload(mcMapItem: McMapItem)

    override fun onItemClick(mcMapItem: McMapItem, position: Int) {
        beforeDownload(mcMapItem)
        // 下载
        val obj = AMapZip(mcMapItem.mapData.link, Cache.getMapCache())
        gameActivityProxy.lifecycleScope.launch {
            gameActivityProxy.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values 0..100 are progress. 101 means success and any other value means failure;
                // both are written by the download coroutine below. On either, the collector
                // cancels the `repeatOnLifecycle` block, so collection stops instead of starting
                // again on the next STARTED. `onCompletion` redraws the row once more at that
                // point so the final 100 or 0 shows.
                obj.progressFlow
                    .onEach { delay(300) }
                    .onCompletion { adapter?.notifyItemChanged(position) }
                    .collectLatest { progress ->
                        if (progress in 0..100) {
                            mcMapItem.downloadProgress = progress
                            adapter?.notifyItemChanged(position)
                        } else if (progress == 101) {
                            mcMapItem.downloadProgress = 100
                            // 强制取消外部的所有的协程
                            this@repeatOnLifecycle.cancel()
                        } else {
                            mcMapItem.downloadProgress = 0
                            // 强制取消外部的所有的协程
                            this@repeatOnLifecycle.cancel()
                        }
                    }
            }
        }
        gameActivityProxy.lifecycleScope.launch {
            mcMapItem.selected = true
            withContext(Dispatchers.IO) {
                try {
                    obj.downloadToCache()
                    val isFinish = installMap(obj.cacheFile)
                    // `refresh` reads this flag back by map id to set `isAdded` and progress.
                    VaGameSpUtils.setBoolean(mcMapItem.mapData.id, isFinish, true)
                    obj.deleteCacheFile()
                    mcMapItem.isAdded = isFinish
                    mcMapItem.selected = false
                    finishToast(isFinish)
                    // The final value is written last, after the item flags and the toast, so the
                    // observer sees the item's final state before it stops.
                    obj.progressFlow.value = 101
                } catch (e: Exception) {
                    e.printStackTrace()
                    mcMapItem.selected = false
                    finishToast(false)
                    obj.progressFlow.value = -1
                }
            }

        }

    }

    /**
     * For example, an id stored as true becomes an item with `isAdded` true, `selected` false and
     * progress 100.
     */
    fun refresh(mapUrls: List<ApiMapData>) {
        dataList.clear()
        mapUrls.forEach {
            val isAdded = VaGameSpUtils.getBoolean(it.id, false)
            dataList.add(McMapItem(it, isAdded, false, if (isAdded) 100 else 0))
        }
        adapter?.notifyDataSetChanged()
    }

    abstract fun finishToast(success: Boolean)
}
