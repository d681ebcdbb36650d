/*
 * Lets the user pick one map from a server-supplied list, fetching it into the map cache if it is
 * not already there, and on OK unpacks it into the game and requests a restart. refresh fills
 * dataList and marks the item whose id equals the stored "change_map_name" value. onItemClick sets
 * successMapItem only once the map exists locally. onBtnOkClick acts on that item only when its id
 * differs from the stored one. Button presses are logged with the currently selected map's name.
 */
package com.selvavia.gamespace.window.addmap

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.gamespace.utils.ToastUtils
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutSubMenuAddMapBinding
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.Cache
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.gamespace.utils.VaGameSpUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.window.LoadingWindow
import com.selvavia.shell.data.ApiMapData
import com.belrofen.sdk.utils.GameDataUnpacker
import com.belrofen.sdk.utils.VirtualAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeMapWindow(
    val gameActivityProxy: GameActivityProxy,
    addMapWindowBinding: LayoutSubMenuAddMapBinding,
) : BaseWindow(gameActivityProxy, addMapWindowBinding) {

    /**
     * Holds the map that is ready to apply. It is cleared at the start of every item click and set
     * only after the map is confirmed present or downloaded, so OK does nothing during a download
     * or after a failed one.
     */
    private var successMapItem: McMapItem? = null

    /**
     * Kept as its own reference because the base class holds the binding privately.
     */
    private val addMapWindowBinding = addMapWindowBinding

    private fun logClickedButton(button: String) {
        // The first selected item gives the logged map name, and an empty name is logged when
        // nothing is selected. The whole log is skipped when gameInfo is null.
        val select = dataList.firstOrNull { it.selected }
        val gameInfo = GameApplicationHolder.gameInfo ?: return
        LogUtils.logChangeMapClickButton(
            gameId = gameInfo.id,
            gameName = gameInfo.displayName,
            gameType = gameInfo.getGameType(),
            buttonName = button,
            mapName = select?.mapData?.name ?: "",
            gameSpaceVersionName = StaticsUtil.getGsVersionName(),
            nameSuffix = gameInfo.getNameSuffix(),
            nameTag = gameInfo.getNameTag(),
            isMirror = MirrorMapUtils.isMirrored2(),
        )
    }

    override fun createAdapter(): BaseMapAdapter {
        return MapAdapter(dataList) { mcMapItem: McMapItem, position: Int ->
            onItemClick(mcMapItem, position)
        }.apply {
            // Only whole-set notifications reach onChanged, such as notifyDataSetChanged from
            // refresh or from a failed download. Item-level notifications do not trigger it.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    val changeMapList = dataList.filter { it.selected }
                    if (changeMapList.isNotEmpty() ) {
                        val firstItemId = changeMapList[0].mapData.id
                        val currentMapId = VaGameSpUtils.getString("change_map_name", "-")
                        // The button is dimmed to 0.6 when the first selected map is already the
                        // stored one, and is otherwise fully opaque. With nothing stored, "-" is
                        // compared instead. When no item is selected, the alpha keeps its previous
                        // value.
                        addMapWindowBinding.btnOK.alpha = if (firstItemId == currentMapId) 0.6f else 1f
                    }
                }
            })
        }
    }

    override fun hide() {
        logClickedButton("关闭")
    }

    override fun onBtnOkClick() {
        logClickedButton("确定")
        // Nothing happens unless a map has been made ready by onItemClick.
        successMapItem?.let {
            val mapItemTag = VaGameSpUtils.getString("change_map_name")
            // If the ready map is already stored as current, for example both ids are "12", no
            // unpack or restart happens.
            if (mapItemTag != it.mapData.id) {
                val lifecycleScope = gameActivityProxy.lifecycleScope
                lifecycleScope.launch {
                    LoadingWindow.showLoadingWindow(
                        gameActivityProxy.activity,
                        "正在切换"
                    )
                    // The unpacking runs on the IO dispatcher, and its Boolean result picks the
                    // branch below.
                    val unpackAndPrepare = withContext(Dispatchers.IO) {
                        val aMap = AMapZip(it.mapData.link, Cache.getMapCache())
                        GameDataUnpacker.unpackAndPrepare(
                            GameApplicationHolder.packageName,
                            aMap.file,
                            it.mapData.code,
                            gameActivityProxy.activity
                        )
                    }
                    if (unpackAndPrepare) {
                        // The id is saved only after a successful unpack, so a failed unpack
                        // leaves the previous map marked as current.
                        VaGameSpUtils.setString(
                            "change_map_name",
                            it.mapData.id,
                            true
                        )
                        VirtualAppUtils.sendRestartBroadcast(gameActivityProxy.packageName)
                    } else {
                        ToastUtils.showToast("地图切换失败~")
                    }
                    LoadingWindow.hideLoadingWindow()
                }
            }
        }
    }

    override fun onItemClick(mcMapItem: McMapItem, position: Int) {
        // Clearing this first stops an earlier ready item from being confirmed while the new one
        // is still loading.
        successMapItem = null
        val aMap = AMapZip(mcMapItem.mapData.link, Cache.getMapCache())
        if (!aMap.isMapExist()) {
            gameActivityProxy.lifecycleScope.launch {
                ToastUtils.showToast("正在为您加载地图，完成后请点击确定重新启动游戏~")
                LoadingWindow.showLoadingWindow(gameActivityProxy.activity)
                val result = withContext(Dispatchers.IO) {
                    // Any Exception thrown by download becomes false, which sends the flow to the
                    // rollback branch.
                    try {
                        aMap.download()
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
                LoadingWindow.hideLoadingWindow()
                if (result) {
                    successMapItem = mcMapItem
                    ToastUtils.showToast("地图加载成功")
                } else {
                    // On failure, the selection goes back to the stored map. For example, if "3"
                    // is stored, only the item with id "3" stays selected. The dataset
                    // notification then also re-runs the alpha observer.
                    val string = VaGameSpUtils.getString("change_map_name")
                    dataList.forEach {
                        it.selected = string == it.mapData.id
                    }
                    adapter?.notifyDataSetChanged()
                    ToastUtils.showToast("地图加载失败")
                }
            }
        } else {
            // A map already in the cache is ready at once, with no loading window.
            successMapItem = mcMapItem
        }
    }

    /**
     * Replaces the whole list. isAdded is always false here, and only items whose id equals the
     * stored value start selected.
     */
    fun refresh(mapUrls: List<ApiMapData>) {
        dataList.clear()
        val mapItemTag = VaGameSpUtils.getString("change_map_name")
        mapUrls.forEach {
            dataList.add(
                McMapItem(
                    mapData = it,
                    isAdded = false,
                    selected = mapItemTag == it.id
                )
            )
        }
        // The safe call skips notification when initView has not yet set an adapter.
        adapter?.notifyDataSetChanged()
    }
}
