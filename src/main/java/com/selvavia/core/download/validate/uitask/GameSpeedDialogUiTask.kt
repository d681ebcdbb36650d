/*
 * Runs the base show step, then has ClashHelper show the post-install speed tip for the
 * validator's game.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.shell.clash.ClashHelper

class GameSpeedDialogUiTask(_validator: DownloadValidator) : ValidateUiTask(_validator) {

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        ClashHelper.showSpeedTipAfterInstall(activity, validator.game)
    }

}
