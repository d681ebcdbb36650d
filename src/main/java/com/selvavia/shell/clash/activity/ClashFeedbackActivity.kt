/*
 * Records the user's feedback about the proxy connection used for one game. The game comes in as a
 * parcelable intent extra, and the screen closes at once without it. After showing the design, the
 * coroutine loops and takes one request at a time from the design's request channel. Submit logs
 * the feedback with the current proxy figures, shows a thank-you toast and closes the screen.
 * Finish just closes it.
 */
package com.selvavia.shell.clash.activity

import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashFeedbackDesign
import com.selvavia.shell.data.Game
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class ClashFeedbackActivity : BaseActivity<ClashFeedbackDesign>() {

    override suspend fun main() {
        // A missing intent, missing extras or a missing "game" key all give null here, and so lead
        // to the early finish.
        val game = intent?.extras?.getParcelable<Game>("game")
        if (game == null) {
            finish()
            return
        }
        val design = ClashFeedbackDesign(this)
        setContentDesign(design)

        // The loop repeats only while the coroutine is active, and each pass waits for the next
        // request.
        while (isActive) {
            select<Unit> {
                design.requests.onReceive {
                    when (it) {
                        ClashFeedbackDesign.Request.Submit -> {
                            // The proxy name, IP, delay and loss rate are read from ClashHelper
                            // when the user submits, not when the screen opens. The level and the
                            // typed text are taken from the design at that same moment.
                            LogUtils.logClashFeedback(
                                source = ClashHelper.proxyName,
                                sourceIP = ClashHelper.getProxyIp(),
                                gameName = game.fullName,
                                gameId = game.id,
                                gameCategory = game.category,
                                gameSpeed = ClashHelper.proxyDelay,
                                gameLoss = ClashHelper.proxyPacketLossRate,
                                level = design.feedbackButtonString,
                                feedbackText = design.binding.editTv.text.toString()
                            )
                            ToastHelper.showToast(this@ClashFeedbackActivity, "感谢您的反馈，我们将尽快处理")
                            finish()
                        }
                        // Any other request type is ignored, and the loop goes back to waiting.
                        ClashFeedbackDesign.Request.Finish -> finish()
                        else -> {}
                    }
                }
            }
        }
    }
}
