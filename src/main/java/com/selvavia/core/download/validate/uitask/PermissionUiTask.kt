/*
 * Checks storage permission, with or without an explanatory dialog depending on isShowDialog. It
 * passes the same callback to either helper, so the chain resumes through next in both cases.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.common.utils.PermissionHelper
import com.selvavia.core.download.validate.validator.DownloadValidator

class PermissionUiTask(
    private val isShowDialog: Boolean,
    _validator: DownloadValidator
) :
    ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        if (isShowDialog) {
            PermissionHelper.checkStoragePermissionWithDialog(activity) { next(activity) }
        } else {
            PermissionHelper.checkStoragePermission(activity) { next(activity) }
        }
    }
}
