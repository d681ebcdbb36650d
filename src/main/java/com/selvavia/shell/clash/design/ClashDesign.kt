/*
 * Drives a screen showing a game's proxy connection: it inflates a data-bound layout, fills it
 * through suspend setters that switch to the main dispatcher, and turns taps into Request values
 * passed to request(). Proxy choice happens in a lazily built dialog whose list is built from the
 * cached ProxyGroup, with the current proxy first. Picking a row marks only that row as selected
 * and sends ProxyChange. A second lazy dialog confirms quitting, logs the user's choice, and can
 * send QuitNeverTip or Finish. setClashDelay must receive a non-empty group before showProxyDialog
 * has any rows to show, because it stores the group the list is built from.
 */
package com.selvavia.shell.clash.design

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.lg.common.extensions.showAsCircle
import com.lg.common.extensions.toColor
import com.lg.common.utils.TimeUtils
import com.selvavia.core.clash.util.layoutInflater
import com.selvavia.core.clash.util.root
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.extension.category
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.shell.R
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.adapter.ProxyAdapter
import com.selvavia.shell.clash.data.ProxyViewData
import com.selvavia.shell.clash.design.ClashDesign.Request.FeedBack
import com.selvavia.shell.clash.design.ClashDesign.Request.Finish
import com.selvavia.shell.clash.design.ClashDesign.Request.LaunchGame
import com.selvavia.shell.clash.design.ClashDesign.Request.OnQuit
import com.selvavia.shell.clash.design.ClashDesign.Request.OpenProxies
import com.selvavia.shell.clash.design.ClashDesign.Request.ProxyChange
import com.selvavia.shell.clash.design.ClashDesign.Request.QuitNeverTip
import com.selvavia.shell.clash.design.ClashDesign.Request.Retry
import com.selvavia.shell.clash.design.ClashDesign.Request.ToggleStatus
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DesignClashMainBinding
import com.selvavia.shell.databinding.DesignClashQuitBinding
import com.selvavia.shell.databinding.DialogClashProxiesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClashDesign(context: Context, val game: Game) : Design<ClashDesign.Request>(context) {
    val binding: DesignClashMainBinding =
        DesignClashMainBinding.inflate(context.layoutInflater, context.root, false)
    /**
     * Marks as selected only the row whose proxy equals the tapped one. The rows are changed in
     * place and no new list is submitted, so the whole list is redrawn with notifyDataSetChanged
     * before the choice is sent on.
     */
    private val adapter: ProxyAdapter =
        ProxyAdapter(object : ProxyAdapter.OnProxySelectListener {
            override fun onSelectChanged(adapter: ProxyAdapter, data: ProxyViewData, pos: Int) {
                adapter.currentList.subList(0, adapter.currentList.size)
                    .forEach {
                        it.selected = it.proxy == data.proxy
                    }
                adapter.notifyDataSetChanged()
                request(ProxyChange(data.proxy))
            }
        })

    /**
     * Assigned only inside the proxyDialog initializer. Reading it before proxyDialog is first
     * accessed throws UninitializedPropertyAccessException.
     */
    private lateinit var proxyBinding: DialogClashProxiesBinding
    /**
     * Built on first access and then reused. Its list uses the same adapter as the selection
     * listener above, so every row update goes through that one adapter.
     */
    private val proxyDialog: Dialog by lazy {
        val dialog = Dialog(context, R.style.DefaultAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        proxyBinding =
            DialogClashProxiesBinding.inflate(context.layoutInflater)
                .apply {
                    closeBtn.setOnClickListener {
                        dialog.dismiss()
                    }
                    this.listView.layoutManager = LinearLayoutManager(context)
                    this.listView.adapter = adapter
                }
        dialog.setContentView(proxyBinding.root)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        with(DialogHelper) { dialog.checkForGraying() }
        dialog
    }

    /**
     * Built on first access and then reused. Cancel and confirm both log the proxy name, proxy IP,
     * game details, the tapped label's text and the checkbox state.
     */
    private val quitDialog: Dialog by lazy {
        val dialog = Dialog(context, R.style.DefaultAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding =
            DesignClashQuitBinding.inflate(context.layoutInflater).apply {
                closeContainer.setOnClickListener {
                    dialog.dismiss()
                }
                cancelTv.setOnClickListener {
                    // Cancel logs before dismissing. Confirm below dismisses first, then logs,
                    // then sends Finish.
                    LogUtils.logClashStopPopClick(
                        ClashHelper.proxyName, ClashHelper.getProxyIp(), game.fullName, game.id, game.category, cancelTv.text.toString(),
                        neverTipTv.isChecked
                    )
                    dialog.dismiss()
                }
                // Each change of the checkbox sends QuitNeverTip right away, whether or not the
                // user later confirms.
                neverTipTv.setOnCheckedChangeListener { v, isChecked ->
                    request(QuitNeverTip(isChecked))
                }
                confirmTv.setOnClickListener {
                    dialog.dismiss()
                    LogUtils.logClashStopPopClick(
                        ClashHelper.proxyName, ClashHelper.getProxyIp(), game.fullName, game.id,game.category, confirmTv.text.toString(),
                        neverTipTv.isChecked
                    )
                    request(Finish)
                }
                // Flipping the checkbox from this second view fires the change listener above, so
                // each tap here also sends one QuitNeverTip.
                neverTip2Tv.setOnClickListener {
                    neverTipTv.isChecked = !neverTipTv.isChecked
                }
            }
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        with(DialogHelper) { dialog.checkForGraying() }
        dialog
    }

    /**
     * The last group passed to setClashDelay with at least one proxy. The proxy dialog rows are
     * built from it, and it stays null until then.
     */
    private var cacheGroup: ProxyGroup? = null

    /**
     * Sets starting values for the bound layout and wires the back control to OnQuit, so that
     * leaving the screen goes through the same request path as the buttons.
     */
    init {
        binding.self = this
        binding.delay = 0
        binding.packLossRate = "0%"
        binding.error = false
        binding.toolbar.root.setBackgroundColor(R.color.white.toColor(context))
        binding.toolbar.defaultToolbarBackContainer.setOnClickListener {
            request(OnQuit)
        }
        binding.statusTv.apply {
            setGradientColor()
        }
        binding.toolbar.defaultToolbarTitleTv.text = game.fullName
        binding.shadowView.apply {
            setGradientShadow(R.color.clash_time_group_shadow, 38.dpF, 2.dpF)
        }
        binding.clDelay.apply {
            setGradientShadow(R.color.clash_delay_group_shadow, 23.dpF, 2.dpF)
        }
        binding.gameIcon.showAsCircle(game.icon)
    }

    private fun TextView.setGradientColor() {
        // Estimates the gradient width as text size times character count; for example, 14px text
        // of 4 characters gives 0 to 56px. CLAMP keeps the end colour beyond that width. The width
        // is fixed from the text present at the time of the call.
        val length = this.paint.textSize * this.text.length
        val shader = LinearGradient(
            0f, 0f, length,
            0f, R.color.sdg_gradient_orange_begin.toColor(this.context),
            R.color.sdg_gradient_orange_end.toColor(this.context), Shader.TileMode.CLAMP
        )
        this.paint.setShader(shader)
        postInvalidate()
    }

    private fun CardView.setGradientShadow(
        @ColorRes color: Int,
        elevation: Float,
        elevationDefault: Float
    ) {
        // outlineSpotShadowColor exists only from API 28. Older devices get the smaller default
        // elevation with an untinted shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = color.toColor(this.context)
            cardElevation = elevation
        } else {
            cardElevation = elevationDefault
        }
    }

    override val root: View
        get() = binding.root

    suspend fun hideProxyDialog() {
        withContext(Dispatchers.Main) {
            proxyDialog.dismiss()
        }
    }

    fun openFeedBack() {
        request(FeedBack)
    }

    suspend fun errorViewVisibleIf(value: Boolean) {
        withContext(Dispatchers.Main) {
            binding.error = value
        }
    }

    suspend fun setClashConnectTime(value: Long) {
        withContext(Dispatchers.Main) {
            binding.time = TimeUtils.formatDuration(value)
        }
    }

    /**
     * A null or empty group resets the delay to 0 and keeps cacheGroup unchanged. Otherwise the
     * delay shown is that of the proxy whose name matches group.now.
     */
    suspend fun setClashDelay(group: ProxyGroup?) {
        if (group == null || group.proxies.isEmpty()) {
            binding.delay = 0
        } else {
            val index = group.proxies.indexOfFirst { proxy -> proxy.name == group.now }
            withContext(Dispatchers.Main) {
                binding.delay = group.proxies[index].delay
                cacheGroup = group
                // The list is refilled only while the dialog is open and the list is empty, so
                // later delay updates do not reorder rows the user is looking at.
                if (proxyDialog.isShowing) {
                    if (adapter.currentList.isEmpty()) {
                        val data = generateProxyViewData()
                        adapter.submitList(data)
                    }
                }
            }
        }
    }

    // The currently selected proxy comes first, followed by the rest of the group.
    private fun generateProxyViewData(): List<ProxyViewData> {
        return cacheGroup?.let { group ->
            val index = group.proxies.indexOfFirst { proxy -> proxy.name == group.now }
            listOf(
                ProxyViewData(group.proxies[index], true)
            )
                .plus(group.proxies.filter { it.name != group.now }
                    .map { ProxyViewData(it, false) })
        } ?: listOf()
    }

    suspend fun setClashRunning(running: Boolean) {
        withContext(Dispatchers.Main) {
            binding.clashRunning = running
        }
    }

    fun openProxies() {
        request(OpenProxies)
    }

    suspend fun setPacketLossRate(value: String) {
        withContext(Dispatchers.Main) {
            binding.packLossRate = value
        }
    }

    /**
     * Rows are built from cacheGroup first. Showing the dialog initializes it and proxyBinding
     * before the scroll callback runs. After the new list is applied, the view scrolls to row 0,
     * where the current proxy sits.
     */
    suspend fun showProxyDialog() {
        withContext(Dispatchers.Main) {
            val data = generateProxyViewData()
            proxyDialog.show()
            adapter.submitList(data) {
                proxyBinding.listView.scrollToPosition(0)
            }
        }
    }

    suspend fun showQuitDialog() {
        withContext(Dispatchers.Main) {
            quitDialog.show()
        }
    }

    fun toggleStatus() {
        request(ToggleStatus)
    }

    fun retry() {
        request(Retry)
    }

    fun launchGame() {
        request(LaunchGame)
    }

    /**
     * Requests this screen sends through request(). QuitNeverTip carries the checkbox state and
     * ProxyChange carries the chosen proxy; the rest carry no data.
     */
    sealed class Request {
        object ToggleStatus : Request()
        object OpenProxies : Request()
        object OnQuit : Request()
        class QuitNeverTip(val value: Boolean) : Request()
        object LaunchGame : Request()
        object Finish : Request()
        object FeedBack : Request()
        class ProxyChange(val proxy: Proxy) : Request()
        object Retry : Request()
        object HealthCheck : Request()
    }
}
