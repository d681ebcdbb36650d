/*
 * Gates a download on the player's identity-verification status, as one link in a chain of
 * DownloadValidator objects. The addon package id skips the check; otherwise the status fetched on
 * the IO dispatcher decides: "adult" continues via next(), "minor" loads a server setting for the
 * toast text first, and anything else raises a "none" PersonVerifiedUiTask.
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.download.validate.uitask.PersonVerifiedUiTask
import com.selvavia.core.extension.id
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class PersonVerifiedValidator(game: Game, next: DownloadValidator? = null) : DownloadValidator(game, next) {

    override suspend fun validate() {
        super.validate()
        if (game.id == "com.selvavia.shell.addon") {
            next()
        } else {
            PersonalCertificationRepository.checkPersonVerified(game)
                .flowOn(Dispatchers.IO)
                .catch {
                    ToastHelper.toast("网络异常，请检查手机网络状态")
                }
                .collectLatest { it ->
                    when (it) {
                        "adult" -> {
                            next()
                        }

                        "minor" -> {
                            handleMinor()
                        }

                        else -> {
                            handleUiTask(PersonVerifiedUiTask("none", null, this))
                        }
                    }
                }
        }
    }

    private suspend fun handleMinor() {
        SettingsRepository.getSusSetting(listOf("certification_minor_toast"))
            .catch {
                // A failed settings load still raises the minor task, with null toast text; the
                // qualified this is needed because the catch block's receiver is a FlowCollector.
                handleUiTask(PersonVerifiedUiTask("minor", null, this@PersonVerifiedValidator))
            }
            .collectLatest { settings ->
                handleUiTask(
                    PersonVerifiedUiTask(
                        "minor",
                        settings.certificationMinorToast,
                        this
                    )
                )
            }
    }

}
