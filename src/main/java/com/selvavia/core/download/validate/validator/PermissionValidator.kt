/*
 * After the base validate step, hands a PermissionUiTask with isShowDialog and this validator to
 * DownloadValidateUseCase.
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.download.domain.DownloadValidateUseCase
import com.selvavia.core.download.validate.uitask.PermissionUiTask
import com.selvavia.shell.data.Game

/** 是否有读写权限 **/
class PermissionValidator(
    private val isShowDialog: Boolean,
    _game: Game, _next: DownloadValidator? = null
) : DownloadValidator(_game, _next) {

    override suspend fun validate() {
        super.validate()
        // next() is never called here; the task receives this validator instead.
        DownloadValidateUseCase.showUiTaskTask(PermissionUiTask(isShowDialog, _validator = this))
    }

}
