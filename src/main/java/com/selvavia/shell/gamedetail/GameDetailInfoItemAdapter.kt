/*
 * Builds the info rows for a game detail screen from one Game and binds them into a RecyclerView.
 * The constructor checks the game's fields in a fixed order and appends a row only for values that
 * are present, so a row's position depends on which fields are empty. Binding styles each row by
 * its title text and, for the system version row, folds the incompatible-system entries into a
 * hidden text block that a tap shows or hides. The title text also picks what a tap does, so the
 * titles added in init must match the strings compared in bind and in the click handler.
 */
package com.selvavia.shell.gamedetail

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.copyTextAndToast
import com.lg.common.extensions.layoutInflater
import com.lg.common.extensions.toColor
import com.lg.common.utils.IntentHelper
import com.lg.common.utils.QqInstallChecker
import com.lg.common.utils.TimeUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.SystemHelper
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.extension.manufacturer
import com.selvavia.core.extension.getOriginSize
import com.selvavia.core.extension.privacyPolicyUrl
import com.selvavia.core.extension.getSize
import com.selvavia.core.extension.tag_info
import com.selvavia.core.extension.updateTime
import com.selvavia.core.extension.getVersion
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.TagInfo
import com.selvavia.shell.databinding.ItemGameInfoBinding

private const val ACTION_COPY = "已复制"
private const val ACTION_JOIN = "加入"
private const val ACTION_MORE = "更多"
private const val ACTION_QUERY = "咨询"
private const val INFO_VIEW = "查看"
private const val TITLE_ICP = "ICP备案号"
private const val TITLE_DEVELOPER = "开发者"
private const val TITLE_AGE_REQUIRED = "适龄"
private const val TITLE_CURRENT_VERSION = "当前版本"
private const val TITLE_SYSTEM_VERSION_REQUIRED = "系统版本要求"
private const val TITLE_UPDATE_TIME = "更新时间"
private const val TITLE_GAME_SIZE = "游戏大小"
private const val TITLE_PERMISSIONS = "权限及用途"
private const val TITLE_PRIVACY = "隐私政策"
private const val MEGABYTE = "MB"

class GameDetailInfoItemAdapter(val context: Context, val game: Game) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * info is the shown value and title the label that also selects styling and tap behaviour;
     * actionStr, when non-empty, shows the action label, and key is the group id that the join
     * action uses.
     */
    @Keep
    data class GameInfoItemData(
        var info: String = "",
        var title: String = "",
        var actionStr: String = "",
        var key: String = ""
    )

    class GameDetailInfoItemViewHolder(var binding: ItemGameInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Filled once in init from the game passed to the constructor, so the rows never change after
     * construction.
     */
    var datas: ArrayList<GameInfoItemData> = arrayListOf()

    init {

        // 开发商
        if (game.manufacturer.isNotEmpty()) {
            datas.add(GameInfoItemData(game.manufacturer, "开发者"))
        }

        // 当前版本
        if (game.getVersion().isNotEmpty()) {
            datas.add(GameInfoItemData(game.getVersion(), "当前版本", ""))
        }

        // 大小
        if (game.getSize().isNotEmpty()) {
            // The size string gets the unit appended directly, e.g. "120" becomes "120MB".
            datas.add(GameInfoItemData("${game.getSize()}MB", "游戏大小"))
        }

        // 更新时间
        if (game.updateTime != 0L) {
            // An update time of 0 is treated as absent and gives no row.
            datas.add(GameInfoItemData(TimeUtils.getFormatTime(game.updateTime), "更新时间"))
        }

        // 适龄
        if (game.tag_info.ageTip.isNotEmpty()) {
            datas.add(GameInfoItemData(game.tag_info.ageTip, "适龄"))
        }

        // 系统版本要求
        if (game.tag_info.android_version.isNotEmpty()) {
            datas.add(GameInfoItemData(game.tag_info.android_version, "系统版本要求"))
        }

        // icp 备案号
        if (game.icp.isNotBlank()) {
            datas.add(GameInfoItemData(game.icp, "ICP备案号"))
        }
        // 游戏权限
        if (!game.isAppointmentEnable() || game.getOriginSize() > 0) {
            datas.add(GameInfoItemData("查看", "权限及用途"))
        }

        // 隐私政策
        if (!game.privacyPolicyUrl.isNullOrEmpty()) {
            datas.add(GameInfoItemData("查看", "隐私政策"))
        }

    }


    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Holders are reused, so each branch below sets visibility and colour both ways rather than
     * only when a condition holds.
     */
    override fun onBindViewHolder(itemViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (itemViewHolder is GameDetailInfoItemViewHolder) {
            val data = datas[position]
            val binding = itemViewHolder.binding
            binding.infoTv.isSelected = true
            binding.infoTv.text = data.info
            binding.titleTv.text = data.title
            if (data.actionStr.isNotEmpty()) {
                binding.actionTv.visibility = VISIBLE
                binding.actionTv.text = data.actionStr
            } else {
                binding.actionTv.visibility = GONE
            }

            if (data.title == "权限及用途" || data.title == "隐私政策") {
                binding.infoTv.setTextColor(R.color.textLink.toColor(this.context))
                binding.arrowIv.visibility = VISIBLE
                binding.arrowIv.setImageResource(R.drawable.ic_right_arrow)
            } else {
                binding.infoTv.setTextColor(
                    R.color.textSubtitle.toColor(
                        this.context
                    )
                )
                binding.arrowIv.visibility = GONE
            }

            // The arrow becomes a warning icon only when SystemHelper reports the game's SDK
            // version as valid and lower; otherwise it is hidden.
            if (data.title == "系统版本要求") {
                val systemSdkVersion = game.tag_info.androidSdkVersion
                if (SystemHelper.isValidSystemVersion(systemSdkVersion) &&
                    SystemHelper.isLowerThanSystemVersion(systemSdkVersion)
                ) {
                    binding.arrowIv.visibility = VISIBLE
                    binding.arrowIv.setImageResource(R.drawable.ic_system_requirement_warning)
                } else {
                    binding.arrowIv.visibility = GONE
                    binding.arrowIv.setImageResource(R.drawable.ic_right_arrow)
                }

                // When incompatible-system entries exist, the row shows the "more" action and gets
                // the entries folded into one multi-line text, starting from an empty string.
                if (!game.tag_info.wrongSystem.isNullOrEmpty()) {
                    binding.actionTv.text = "更多"
                    binding.actionTv.visibility = VISIBLE
                    binding.arrowIv.visibility = VISIBLE
                    binding.tvWrongSystem.text = game.tag_info.wrongSystem!!.fold("") { acc, wrongSystemItem ->
                        // 格式化不兼容信息
                        composeWrongSystemText(acc, wrongSystemItem)
                    }
                }
            }

            // Taps are dispatched on the title text: permissions opens the dialog, privacy opens
            // the policy URL, and the system version row toggles the incompatibility text.
            binding.root.setOnClickListener {
                when (data.title) {
                    "权限及用途" -> {
                        GamePermissionDialogFragment.show(context, game)
                    }
                    "隐私政策" -> {
                        game.privacyPolicyUrl?.let {
                            IntentUtils.toWeb(this.context, it, "隐私政策")
                        }
                    }
                    "系统版本要求" -> {
                        if (!game.tag_info.wrongSystem.isNullOrEmpty()) {
                            binding.tvWrongSystem.run {
                                // 收起时，同时刷新相邻的item
                                if (isVisible) {
                                    // When the text is collapsing, the row and its paired
                                    // neighbour are refreshed before the visibility flips.
                                    requestItemLayout(position)
                                }
                                isVisible = !isVisible
                            }
                        }
                    }
                }
            }

            // If QQ or TIM is installed, the consult action opens a conversation with info.
            // Otherwise info is copied and a toast is shown.
            if (data.actionStr == "咨询") {
                binding.actionTv.setOnClickListener {
                    if (QqInstallChecker.isQqOrTimInstalled(context)) {
                        IntentHelper.directToQqConversation(context, data.info)
                    } else {
                        data.info.copyTextAndToast("已复制")
                    }
                }
            } else if (data.actionStr == "加入") {
                binding.actionTv.setOnClickListener {
                    if (QqInstallChecker.isQqOrTimInstalled(context)) {
                        IntentHelper.directToQqGroup(context, data.key)
                    } else {
                        data.info.copyTextAndToast("已复制")
                    }
                }
            }

        }

    }

    /**
     * viewType is ignored. Every row uses the same item layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemGameInfoBinding.inflate(parent.layoutInflater, parent, false)
        return GameDetailInfoItemViewHolder(binding)
    }

    /**
     * Adds one line per entry: "above" and "below" map to suffix words and any other scope adds
     * nothing. A newline goes in only when earlier text exists, so two entries give "line1\nline2"
     * with no leading newline.
     */
    private fun composeWrongSystemText(it: String, item: TagInfo.WrongSystemItem): String {
        val scopeText = when (item.scope) {
            "above" -> "以上"
            "below" -> "以下"
            else -> ""
        }
        val wrongVersionText = if (it.isNotEmpty()) "$it\n" else ""
        return "$wrongVersionText${item.version}${scopeText}${item.brand}系统不兼容"
    }

    /**
     * Rows are treated as pairs (0,1), (2,3) and so on. Position 4 refreshes 5 and then 4, and
     * position 3 refreshes 2 and then 3. The neighbour is skipped when it would fall outside the
     * item range.
     */
    private fun requestItemLayout(position: Int) {
        if (position % 2 == 0 &&
            position + 1 < itemCount
        ) {
            notifyItemChanged(position + 1)
        } else if (position % 2 == 1 &&
            position - 1 >= 0
        ) {
            notifyItemChanged(position - 1)
        }
        notifyItemChanged(position)
    }
}
