/*
 * Adapts MineCraftMapWindow's download flow to modules. installMap passes the downloaded file to
 * GameResourceInstaller.addModule for the current game package. The two hooks show toasts before
 * and after a download. Both show their toast only when no entry in the shared dataList is
 * selected at the moment the hook runs.
 */
package com.selvavia.gamespace.window.addmap

import com.selvavia.gamespace.utils.ToastUtils as ToastUtil
import com.garbezo.share.databinding.LayoutSubMenuAddMapBinding
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.GameApplicationHolder
import com.belrofen.sdk.utils.GameResourceInstaller
import java.io.File

class MapModuleWindow(
        gameActivityProxy: GameActivityProxy,
        addMapWindowBinding: LayoutSubMenuAddMapBinding,
) : MineCraftMapWindow(gameActivityProxy, addMapWindowBinding) {
    override fun beforeDownload(mcMapItem: McMapItem) {
        // This is read when the hook is called, so the result depends on whether the base class
        // has already flagged the tapped item.
        val alreadySelected =
                dataList.any { it.selected }
        if (!alreadySelected) {
            ToastUtil.showToast("\u6b63\u5728\u4e3a\u60a8\u52a0\u8f7d\u6a21\u7ec4\uff0c\u5b8c\u6210\u540e\u8bf7\u70b9\u51fb\u786e\u5b9a\u91cd\u65b0\u542f\u52a8\u6e38\u620f~")
        }
    }

    override fun finishToast(success: Boolean) {
        val alreadySelected =
                dataList.any { it.selected }
        if (!alreadySelected) {
            // success picks between the success toast and the failure toast.
            if (success) {
                ToastUtil.showSuccessToast("\u6a21\u7ec4\u6dfb\u52a0\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\u786e\u5b9a\u91cd\u542f\u6e38\u620f~\n\u5efa\u8bae\u521b\u5efa\u6e38\u620f\u65f6\u4e0d\u8981\u540c\u65f6\u4f7f\u7528\u591a\u4e2a\u6a21\u7ec4\uff0c\u5426\u5219\u53ef\u80fd\u4f1a\u5bfc\u81f4\u6e38\u620f\u5f02\u5e38")
            } else {
                ToastUtil.showToast("\u6a21\u7ec4\u52a0\u8f7d\u5931\u8d25")
            }
        }
    }

    override fun installMap(file: File): Boolean {
        // The Boolean from addModule is returned unchanged to the caller.
        return GameResourceInstaller.addModule(file, GameApplicationHolder.packageName)
    }
}
