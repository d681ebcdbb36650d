/*
 * Runs the add-map panel of a game menu, which shows a list of downloadable maps and a full-screen
 * pager for a map's preview images. refresh builds the list rows on a background dispatcher and
 * then swaps them into dataList on the main thread. A row click logs the click, checks storage
 * permissions and calls download. download runs the transfer on IO while a second coroutine
 * watches the same progressFlow to redraw the row. A thumbnail click refills imageUrls and
 * rebuilds the pager adapter, and the page listener reads imageUrls to dim the edge arrows and
 * show "n/total".
 */
package com.selvavia.gamespace.window.addmap

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutGameMenuBinding
import com.garbezo.share.widget.DraggableBigImageView
import com.lg.common.extensions.addOnPageChangeListener
import com.lody.virtual.helper.l.r
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.gamespace.utils.VaGameSpUtils
import com.selvavia.shell.data.ApiMapData
import com.belrofen.sdk.VirtualSdkApp
import com.selvavia.gamespace.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class AddSurfaceWindow(
    private val gameActivityProxy: GameActivityProxy, private val menuBinding: LayoutGameMenuBinding
) {

    /**
     * The adapter holds this same list, so it is changed only in place and each change is followed
     * by a notify call.
     */
    private val dataList = mutableListOf<McMapItem>()
    private val adapter: AddSurfaceAdapter = AddSurfaceAdapter(gameActivityProxy.activity,
        dataList,
        this::onItemClick,
        this::onThumbnailIconClick)

    /**
     * Shared by reference with the pager adapter and the page listener, so it is cleared and
     * refilled rather than replaced.
     */
    private val imageUrls = mutableListOf<String>()
    private var viewPagerAdapter: ImageViewPagerAdapter? = null

    init {
        menuBinding.layoutAddSurface.surfaceList.layoutManager =
            LinearLayoutManager(gameActivityProxy.activity)
        menuBinding.layoutAddSurface.surfaceList.adapter = adapter
        (menuBinding.layoutAddSurface.surfaceList.itemAnimator as? SimpleItemAnimator)?.apply {
            // Turning off change animations stops each progress notifyItemChanged from
            // cross-fading the row.
            supportsChangeAnimations = false
        }
        
        menuBinding.viewPager.addOnPageChangeListener { position ->
            menuBinding.indicatorLeft.alpha = 1f
            menuBinding.indicatorRight.alpha = 1f
            // With 3 images, page 0 dims the left arrow and shows "1/3", and page 2 dims the right
            // arrow and shows "3/3". With 1 image only the left arrow dims, but initViewPager
            // hides both arrows in that case.
            if (position == 0) {
                menuBinding.indicatorLeft.alpha = 0.4f
            } else if (position == imageUrls.size - 1) {
                menuBinding.indicatorRight.alpha = 0.4f
            }
            menuBinding.viewPagerIndicator.text =
                (position + 1).toString() + "/" + imageUrls.size
        }
    }

    fun hide() {
        log("关闭")
    }

    fun refresh(mapUrls: List<ApiMapData>) {
        // File-existence checks run off the main thread. A map that already exists starts at
        // progress 100, any other map at 0.
        gameActivityProxy.lifecycleScope.launch(Dispatchers.Default) {
            val items = mapUrls.map {
                val isExists = AMapZipExtenernal.isFileExists(it)
                McMapItem(it, isExists, false, if (isExists) 100 else 0)
            }
            // The list is swapped on Main because the adapter reads it there.
            withContext(Dispatchers.Main) {
                dataList.clear()
                dataList.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun checkPermission(): Boolean {
        var checkPermission = true
        // Below M there are no runtime permissions, so the check stays true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            checkPermission = checkPermission && ContextCompat.checkSelfPermission(gameActivityProxy.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            checkPermission = checkPermission && ContextCompat.checkSelfPermission(gameActivityProxy.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        return checkPermission
    }

    /**
     * Two coroutines share one progressFlow. One collects it only while the activity is at least
     * STARTED. The other does the download and posts the final marker value.
     */
    private fun download(data: McMapItem, position: Int) {
        val aMapZipExtenernal = AMapZipExtenernal(data.mapData)

        gameActivityProxy.lifecycleScope.launch {
            gameActivityProxy.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each value is held for 300 ms before it reaches the collector.
                aMapZipExtenernal.progressFlow.onEach {
                    delay(300)
                }.onCompletion {
                    // Runs once collection stops, so the row also redraws with the final 100 or 0.
                    adapter.notifyItemChanged(position)
                }.collectLatest {
                    // 0..100 is progress, 101 marks a finished download, anything else a failure
                    if (it in 0..100){
                        data.downloadProgress = it
                        adapter.notifyItemChanged(position)
                    } else if (it == 101){
                        // The download coroutine posts 101 on success, which settles the row at
                        // 100. cancel() ends the enclosing collecting scope.
                        data.downloadProgress = 100
                        cancel()
                    } else {
                        data.downloadProgress = 0
                        cancel()
                    }
                }
            }
        }
        gameActivityProxy.lifecycleScope.launch {
            // selected marks the item as in progress. finishToast reads it across all items.
            data.selected = true
            withContext(Dispatchers.IO){
                try {
                    aMapZipExtenernal.downloadToCache()
                    // Saves a true flag under the map id. selected is cleared before finishToast
                    // so this item does not block its own toast.
                    VaGameSpUtils.setBoolean(data.mapData.id, true, true)
                    data.isAdded = true
                    data.selected = false
                    finishToast(true, data.mapData.name)
                    aMapZipExtenernal.progressFlow.value = 101
                } catch (e: Exception) {
                    e.printStackTrace()
                    data.selected = false
                    // An IllegalArgumentException always shows its own error toast. Other errors
                    // go through finishToast, and the -1 below resets the row to 0.
                    if (e is IllegalArgumentException){
                        ToastUtils.showErrorToast("下载链接包含错误")
                    } else {
                        finishToast(  false)
                    }
                    aMapZipExtenernal.progressFlow.value = -1
                }

            }
        }
    }

    private fun finishToast(isSuccess: Boolean, mapName: String = "") {
        // Toasts only when no item is still downloading. If A and B run together and A finishes
        // first, B is still selected, so no toast appears. When B finishes, the toast uses B's
        // name.
        if (dataList.all { !it.selected }) {
            if (isSuccess) {
                ToastUtils.showSuccessToast("[$mapName]皮肤添加成功")
            } else {
                ToastUtils.showErrorToast("下载失败")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViewPager() {
        // Rebuilt on every thumbnail click. Both a drag release and the trailing click lambda
        // close the pager and bring back the menu's back button.
        viewPagerAdapter = ImageViewPagerAdapter(
            imageUrls,
            object: DraggableBigImageView.DragListener {
                override fun onRelease(draggableBigImageView: DraggableBigImageView, scale: Float) {
                    menuBinding.viewPagerLayout.visibility = View.GONE
                    menuBinding.menuBack.visibility = View.VISIBLE
                }

                override fun onDrag(draggableBigImageView: DraggableBigImageView, fraction: Float) {
                }

                override fun onRestore(draggableBigImageView: DraggableBigImageView, fraction: Float) {
                }

            }
        ) {
            menuBinding.viewPagerLayout.visibility = View.GONE
            menuBinding.menuBack.visibility = View.VISIBLE
        }
        menuBinding.viewPager.adapter = viewPagerAdapter
        menuBinding.viewPagerIndicator.visibility = View.VISIBLE
        // Set by hand because the page listener only runs when the page changes.
        menuBinding.viewPagerIndicator.text = "1/${imageUrls.size}"
        if (imageUrls.size > 1) {
            menuBinding.indicatorLeft.visibility = View.VISIBLE
            menuBinding.indicatorRight.visibility = View.VISIBLE
        } else {
            menuBinding.indicatorLeft.visibility = View.GONE
            menuBinding.indicatorRight.visibility = View.GONE
        }
    }

    private fun log(button: String, name: String = "") {
        // Nothing is logged when there is no game info.
        val gameInfo = GameApplicationHolder.gameInfo ?: return
        LogUtils.logMineCraftAddMap(
            gameId = gameInfo.id,
            gameName = gameInfo.displayName,
            gameSpaceVersionName = StaticsUtil.getGsVersionName(),
            name = name,
            button = button,
            nameSuffix = gameInfo.getNameSuffix(),
            nameTag = gameInfo.getNameTag(),
            isMirror = MirrorMapUtils.isMirrored2()
        )
    }

    private fun onItemClick(data: McMapItem, position: Int) {
        log("下载地图", data.mapData.name)
        // Without both permissions, the callback passed to r.f ignores its three arguments, starts
        // the same download and returns false.
        if (checkPermission()) {
            download(data, position)
        } else {
            r.f(
                VirtualSdkApp.application, GameApplicationHolder.isExt,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) { _, _, _ ->
                download(data, position)
                false
            }
        }
    }

    private fun onThumbnailIconClick(data: McMapItem) {
        menuBinding.viewPagerLayout.visibility = View.VISIBLE
        menuBinding.menuBack.visibility = View.GONE
        // Refilled in place before initViewPager so the new adapter and the page listener see the
        // tapped map's images.
        imageUrls.clear()
        imageUrls.addAll(data.mapData.images)
        initViewPager()
    }
}
