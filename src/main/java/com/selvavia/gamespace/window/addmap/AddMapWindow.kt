/*
 * Customises the shared map window for adding maps. It reports button actions through LogUtils,
 * shows toasts around downloads, and installs a downloaded file through GameResourceInstaller for
 * the current game package. The toasts in beforeDownload and finishToast appear only while no item
 * in dataList is marked selected.
 */
package com.selvavia.gamespace.window.addmap

import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutSubMenuAddMapBinding
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.belrofen.sdk.utils.GameResourceInstaller
import com.selvavia.gamespace.utils.ToastUtils
import java.io.File

class AddMapWindow(
    gameActivityProxy: GameActivityProxy,
    addMapWindowBinding: LayoutSubMenuAddMapBinding
) : MineCraftMapWindow(gameActivityProxy, addMapWindowBinding) {


    /**
     * Logs nothing when no game info is held. name defaults to empty for buttons not tied to a
     * map.
     */
    private fun log(button: String, name: String = "") {
        val gameEntity = GameApplicationHolder.gameInfo
        if (gameEntity != null) {
            LogUtils.logMineCraftAddMap(
                gameEntity.id,
                gameEntity.displayName,
                StaticsUtil.getGsVersionName(),
                name,
                button,
                gameEntity.getNameSuffix(),
                gameEntity.getNameTag(),
                MirrorMapUtils.isMirrored2(),
            )
        }
    }
    
    override fun onBtnOkClick() {
        super.onBtnOkClick()
        log("确定")
    }


    override fun beforeDownload(mcMapItem: McMapItem) {
        if (dataList.none { it.selected }) {
            ToastUtils.show("正在为您加载地图，完成后请点击确定重新启动游戏~")
        }
        log("下载地图", mcMapItem.mapData.name)
    }

    /**
     * Both the success and failure messages stay silent while any item is selected.
     */
    override fun finishToast(success: Boolean) {
        if (dataList.none { it.selected }) {
            if (success) {
                ToastUtils.show("地图添加成功，请点击确定重启游戏~")
            } else {
                ToastUtils.show("地图加载失败")
            }
        }
    }

    /**
     * The returned Boolean is the installer's result for this file.
     */
    override fun installMap(file: File): Boolean {
        return GameResourceInstaller.addMap(file, GameApplicationHolder.packageName)
    }

    override fun hide() {
        log("关闭")
    }
}
