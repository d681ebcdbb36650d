/*
 * Shows the detected-package dialog for a game. When that dialog posts a result, it runs a new
 * GameSpeedValidator for the same game instead of calling next.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.download.validate.validator.GameSpeedValidator
import com.selvavia.shell.data.GamePackageCheck
import com.selvavia.shell.dialog.DialogDetectPackageFragment
import kotlinx.coroutines.launch

class ThirdPackageCheckUiTask(
    private val data: GamePackageCheck,
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)

        activity.supportFragmentManager.apply {
            // The listener is bound to the activity's lifecycle and registered before the dialog
            // is shown. The result bundle's contents are ignored, so any result under this key
            // triggers the speed validation.
            setFragmentResultListener("DialogDetectPackageFragment", activity) { resultKey, result ->
                when (resultKey) {
                    "DialogDetectPackageFragment" ->  {
                        // Validation runs in the activity's lifecycleScope, so it is cancelled if
                        // the activity is destroyed before it finishes.
                        activity.lifecycleScope.launch {
                            GameSpeedValidator(validator.game).validate()
                        }
                    }
                    else -> {}
                }
            }
        }
        DialogDetectPackageFragment.show(validator.game, data, activity.supportFragmentManager)
    }
}
