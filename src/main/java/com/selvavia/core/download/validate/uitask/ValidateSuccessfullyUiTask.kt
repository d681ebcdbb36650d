/*
 * Ends the chain by handing the activity and the validator's game to the supplied
 * IGameInteraction. Show calls no next, so nothing further runs from this task.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.validate.interaction.IGameInteraction
import com.selvavia.core.download.validate.validator.DownloadValidator

class ValidateSuccessfullyUiTask(
    private val iGameInteraction: IGameInteraction,
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        iGameInteraction.execute(activity, validator.game)
    }
}
