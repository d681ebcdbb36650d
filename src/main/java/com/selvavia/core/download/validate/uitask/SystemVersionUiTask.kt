/*
 * Shows the system-incompatibility dialog for a game and resumes the chain only if a go-ahead flag
 * comes back through the fragment result API.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.extension.id
import com.selvavia.shell.dialog.DialogCpuCompatibility
import com.selvavia.shell.dialog.SystemIncompatibleDialogFragment

class SystemVersionUiTask(
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        val game = validator.game
        activity.supportFragmentManager.apply {


            // The listener is keyed by the game id and bound to the activity's lifecycle. It is
            // registered before the dialog is shown so that its result is not missed, and
            // registering again with the same key replaces the earlier listener.
            setFragmentResultListener(game.id, activity) { requestKey, result ->
                if (requestKey == game.id) {
                    // A result without the go-ahead flag reads as false and does not call next.
                    if (result.getBoolean(DialogCpuCompatibility.BUNDLE_KEY_GO_AHEAD, false)) {
                        next(activity)
                    }
                }

            }
        }
        SystemIncompatibleDialogFragment.show(game, activity.supportFragmentManager)
    }
}
