/*
 * Blocks a download until required third-party packages are installed, following a package-check
 * config from DownloadRepository. validate collects that config on the IO dispatcher, may drop
 * some targets, and uses popupRule plus per-game cached flags to decide whether to check at all.
 * On a failed check it passes ThirdPackageCheckUiTask to handleUiTask; otherwise it calls next().
 * isVerifiedPass runs detectPackageByRule over each target.
 */
package com.selvavia.core.download.validate.validator

import com.lg.common.utils.SPUtils
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.uitask.ThirdPackageCheckUiTask
import com.selvavia.core.extension.id
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GamePackageCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class ThirdPackageCheckValidator(_game: Game, _next: DownloadValidator? = null) : DownloadValidator(_game, _next) {

    /**
     * A null target list passes, and the first failing target returns false.
     */
    private fun isVerifiedPass(isVaGame: Boolean, gamePackageCheck: GamePackageCheck): Boolean {
        val checkTargets = gamePackageCheck.checkTargets

        checkTargets?.forEach { checkTarget ->
            if (!detectPackageByRule(
                    isVaGame,
                    checkTarget.packages,
                    checkTarget.logic,
                )
            ) {
                return false
            }
        }
        return true
    }

    override suspend fun validate() {
        super.validate()
        DownloadRepository.getPackageCheck(game).flowOn(Dispatchers.IO)
            .onEach { packageCheck ->
                if (ClashHelper.isGameCanSpeed(game)) {
                    // When ClashHelper says the game can be sped up, targets whose name contains
                    // 加速器 are dropped, so they cannot fail the check.
                    packageCheck.checkTargets?.removeAll { it.name.contains("加速器") }
                }
            }
            .catch {
                // Only failures from the fetch and onEach reach here. The check is then skipped
                // and the chain continues.
                next()
            }
            .collectLatest { packageCheck ->
                val isCheckUnInstall: Boolean =
                    if (packageCheck.popupRule == "FORCE") {
                        // FORCE always checks. EVERY_TIME checks unless the never-prompt flag is
                        // stored. Any other rule checks until the has-detect flag is stored. Both
                        // flags default to false.
                        true
                    } else if (packageCheck.popupRule == "EVERY_TIME") {
                        !getValueFromCache("prefix_game_never_prompt-")
                    } else {
                        // 首次弹窗
                        !getValueFromCache("game-has-detect-")
                    }

                if (isCheckUnInstall && !isVerifiedPass(game.isVaGame(), packageCheck)) {
                    handleUiTask(ThirdPackageCheckUiTask(packageCheck, this))
                } else {
                    next()
                }
            }
    }

    private fun getValueFromCache(key: String): Boolean {
        // The key is the prefix followed by the game id, and a missing key reads as false.
        return SPUtils.getBoolean(key + game.id, false)
    }

    companion object {

        fun detectPackageByRule(
            isVaGame: Boolean,
            list: List<String>,
            rule: String
        ): Boolean {
            // Any rule other than "or" needs every package installed. For example, [a, b] with
            // only b installed passes under "or" but fails otherwise. An empty list fails "or" yet
            // passes the other branch.
            if (rule == "or") {
                // 或关系下，有任意一个包名已安装，就直接通过检测
                if (list.isEmpty()) {
                    return false
                }
                for (packageName in list) {
                    if (DownloadRepository.isInstalled(isVaGame, packageName)) {
                        return true
                    }
                }
                return false
            } else {
                // 查找且关系下，有任意需要检测的包名没有安装，检测不通过
                if (list.isNotEmpty()) {
                    for (packageName in list) {
                        if (!DownloadRepository.isInstalled(isVaGame, packageName)) {
                            return false
                        }
                    }
                }
                return true
            }
        }

    }
}
