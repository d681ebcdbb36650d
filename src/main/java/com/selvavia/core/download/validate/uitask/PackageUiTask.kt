/*
 * Reports a package-related validation failure as a toast or as a conflict dialog, chosen by the
 * constructor arguments. Show never calls next, so the chain stops at this task.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.validate.ConflictPackageInfo
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.shell.R

class PackageUiTask(
    private val conflictPackageInfo: ConflictPackageInfo? = null,
    private val entity: DownloadEntity? = null,
    private val toastType: Int = -1,
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {
    companion object {
        const val TOAST_TYPE_APK_INVALID = 0
        const val TOAST_TYPE_PACKAGE_NAME_INVALID = 1
        const val TOAST_TYPE_NETWORK_ERROR = 2
    }
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        // The toast map is built from the game, with its source taken from localVar; a missing or
        // non-String value becomes an empty string.
        val hashMap = validator.game.toToastMap(
            source = validator.game.localVar["source"] as? String ?: ""
        )
        // Example: TOAST_TYPE_NETWORK_ERROR pairs the network string with a null map, so the first
        // branch below is skipped and a plain toast is shown. The APK and package-name errors
        // carry the map and use toastWithMap.
        val (toastMessageId, map) = when (toastType) {
            TOAST_TYPE_APK_INVALID -> Pair(R.string.download_error_apk_is_invalid, hashMap)
            TOAST_TYPE_PACKAGE_NAME_INVALID -> Pair(R.string.download_error_package_name_invalid, hashMap)
            TOAST_TYPE_NETWORK_ERROR -> Pair(R.string.download_error_network_error, null)
            else -> Pair(-1, null)
        }
        if (map != null) {
            ToastHelper.toastWithMap(activity.getString(toastMessageId), map as HashMap<String, String>)
        } else if (toastType != -1) {
            ToastHelper.toast(activity.getString(toastMessageId))
        } else if (conflictPackageInfo != null && entity != null){
            DialogHelper.showPackageConflictDialog(activity, conflictPackageInfo, entity)
        }
    }
}
