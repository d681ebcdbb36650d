/*
 * Pauses validation on a CPU compatibility dialog and continues only if the user chooses to go
 * ahead. The fragment result listener is registered under the game id before the dialog is shown.
 * When a result arrives, the pressed button is logged, and if go-ahead is true, validator.next()
 * runs in the activity's lifecycle scope.
 */
package com.selvavia.core.download.validate.uitask

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.shell.dialog.DialogCpuCompatibility
import kotlinx.coroutines.launch

class CpuArchitectureUiTask(private val contentType: Int, _validator: DownloadValidator) : ValidateUiTask(_validator) {

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        val game = validator.game
        // The listener is tied to the activity's lifecycle, and registering again under the same
        // key replaces the earlier listener.
        activity.supportFragmentManager.setFragmentResultListener(game.id, activity) { requestKey, result ->
            if (requestKey == validator.game.id) {
                // A result without the go-ahead key counts as declining, so validation stays
                // stopped.
                val goAhead = result.getBoolean(DialogCpuCompatibility.BUNDLE_KEY_GO_AHEAD, false)
                LogUtils.logArchitecture32(
                    game.id, game.name,
                    result.getString(DialogCpuCompatibility.BUNDLE_KEY_BUTTON, "")
                )
                if (goAhead) {
                    activity.lifecycleScope.launch {
                        validator.next()
                    }
                }
            }
        }
        val dialog = DialogCpuCompatibility().apply {
            arguments = Bundle().apply {
                putString(DialogCpuCompatibility.BUNDLE_KEY_GAME_ID, game.id)
                putInt(DialogCpuCompatibility.BUNDLE_KEY_CONTENT_TYPE, contentType)
            }
        }
        dialog.show(activity.supportFragmentManager, DialogCpuCompatibility::class.java.simpleName)
    }
}
