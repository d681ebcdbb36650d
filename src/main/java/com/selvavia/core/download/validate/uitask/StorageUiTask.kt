/*
 * Shows the cleaning dialog fragment for the game through the activity's fragment manager. Show
 * itself never calls next, so the chain does not advance from this task.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.shell.apkclean.CleanDialogFragment

class StorageUiTask(_validator: DownloadValidator) : ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        CleanDialogFragment.show(validator.game, activity.supportFragmentManager)
    }
}
