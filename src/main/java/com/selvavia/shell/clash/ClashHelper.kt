/*
 * Holds process-wide proxy state and helpers for game acceleration. init starts Global and the
 * remote side. destroy clears the cached proxy, the IP map and the loss rate, then cancels Global.
 * The read-only properties derive delay, name and IP from that cached state. It also decides from
 * stored settings whether a game may be accelerated, opens the acceleration screen with the game
 * as an extra, and shows a tip dialog for an installed game.
 */
package com.selvavia.shell.clash

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Window
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.core.model.Proxy
import com.lg.common.extensions.toColor
import com.selvavia.core.clash.remote.Remote
import com.selvavia.core.clash.util.layoutInflater
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.setGameTags
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.tags
import com.selvavia.shell.R
import com.selvavia.shell.clash.activity.ClashActivity
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogClashTipBinding
import kotlinx.coroutines.cancel

object ClashHelper {

    /**
     * This is the intent extra key under which startClashActivity puts the game.
     */
    const val KEY_GAME = "game"

    /**
     * 当前缓存的代理
     */
    var cacheProxy: Proxy? = null

    val ipMap = HashMap<String, String>()

    var packetLossRate = ""

    fun destroy() {
        ipMap.clear()
        cacheProxy = null
        packetLossRate = ""
        // cancel is the kotlinx.coroutines extension, so this cancels Global as a coroutine scope
        // along with its running jobs.
        Global.cancel()
    }

    fun init(app: Application) {
        Global.init(app)
        Remote.launch()
    }

    val proxyDelay: Int
        get() {
            // Gives zero when no proxy is cached.
            return cacheProxy?.delay ?: 0
        }

    fun getProxyIp(name: String = this.proxyName): String {
        return ipMap.entries.firstOrNull {
            name.contains(it.value)
        }?.key ?: ""
    }

    val proxyName: String
        get() {
            return cacheProxy?.name ?: ""
        }

    val proxyPacketLossRate: String
        get() {
            return packetLossRate
        }

    /**
     * 游戏是否在可加速列表内
     */
    fun isGameCanSpeed(game: Game): Boolean {
        val settings = SettingsRepository.getSettingsValue()
        // A VA game is never accelerable. Otherwise the settings must exist and their gameSpeed
        // must contain the game's id, and the !! relies on the null check just before it.
        return !game.isVaGame && settings?.gameSpeed != null && settings.gameSpeed!!.contains(game.id)
    }

    fun startClashActivity(context: Context, game: Game) {
        context.startActivity(Intent(context, ClashActivity::class.java).apply {
            // NEW_TASK lets a non-activity context, such as the application, start this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(KEY_GAME, game)
        })
    }

    fun showSpeedTipAfterInstall(context: Context, game: Game) {
        val binding = DialogClashTipBinding.inflate(context.layoutInflater)
        SdgImageHelper.loadImage(context, game.icon, binding.gameIconIv)
        binding.nameTv.text = game.fullName
        binding.tagContainer.setGameTags(game.tags)
        binding.sizeTv.text = game.brief
        binding.contentTv.apply {
            text = SpannableStringBuilder("\u95ea\u7535\u9f9f\u5df2\u652f\u6301\u6e38\u620f\u52a0\u901f\uff0c\u901a\u8fc7\u95ea\u7535\u9f9f\u4e0b\u8f7d\u5e76\u6253\u5f00\u5373\u53ef\u7545\u73a9\u6e38\u620f\uff0c\u5feb\u6765\u8bd5\u8bd5\u5427\uff5e").apply {
                // setSpan treats the end index as exclusive, so characters 6 to 9 and 11 to 20 get
                // the warning color.
                setSpan(
                    ForegroundColorSpan(
                        R.color.sdg_text_warning.toColor(context)
                    ), 6, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        R.color.sdg_text_warning.toColor(context)
                    ), 11, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        val dialog = Dialog(context, R.style.DefaultAlertDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // with puts DialogHelper in scope so that its checkForGraying can be called on this
            // dialog.
            with(DialogHelper) { checkForGraying() }
            binding.confirmTv.setOnClickListener {
                dismiss()
            }
            binding.closeContainer.setOnClickListener {
                dismiss()
            }
        }
        dialog.show()
    }

}
