/*
 * Shows the identity-verification step for a game and does not continue the chain itself. Only the
 * exact status "minor" routes to the teenager alert, which also receives the optional toast text.
 * Every other status, including an empty one, opens the certification fragment.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.shell.certification.DialogPersonalCertificationFragment

class PersonVerifiedUiTask(
    private val status: String,
    private val toast: String? = null,
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        if (status == "minor") {
            DialogHelper.showDownloadGameDialogTeenagerAlert(activity, validator.game, toast)
        } else {
            DialogPersonalCertificationFragment.show(validator.game, activity.supportFragmentManager)
        }
    }
}
