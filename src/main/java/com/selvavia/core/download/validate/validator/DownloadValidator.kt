/*
 * Chain-of-responsibility base: each validator checks a game, then calls next to hand off or
 * raises a UI task instead.
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.download.domain.DownloadValidateUseCase
import com.selvavia.core.download.validate.uitask.ValidateUiTask
import com.selvavia.shell.data.Game

abstract class DownloadValidator(
    val game: Game,
    val next: DownloadValidator?
) {

    open suspend fun validate() {
    }

    fun handleUiTask(uiTask: ValidateUiTask) {
        DownloadValidateUseCase.showUiTaskTask(uiTask)
    }

    suspend fun next() {
        // A null next ends the chain silently.
        next?.validate()
    }

}
