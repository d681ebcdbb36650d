/*
 * Shows a bottom-anchored feedback dialog for one game, where the user ticks feedback tags and/or
 * types text, then sends it to the server. show() puts the game and a fixed tag list into the
 * arguments, and onViewCreated reads them back, fills the header and wires the buttons. Tapping a
 * tag flips its checked flag, and checkLabel rebuilds every tag view and then re-runs
 * updateSubmitButton. The close, "don't remind" and submit buttons each log the current text and
 * selected tags when a game is present, and submit also posts a Suggestion in the background and
 * dismisses at once.
 */
package com.selvavia.shell.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.show
import com.lg.common.extensions.toColor
import com.lg.common.networking.Response
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.R
import com.selvavia.shell.data.FeedbackTag
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Suggestion
import com.selvavia.shell.databinding.DialogFeedbackBinding
import com.selvavia.shell.databinding.ItemGameFeedbackBtnBinding
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class FeedbackDialogFragment :
    BaseDialogFragment<DialogFeedbackBinding>(R.layout.dialog_feedback) {

    /**
     * Read from the arguments in onViewCreated; each FeedbackTag's checked flag is flipped in
     * place by taps and is the only record of the selection.
     */
    private var mTagList: List<FeedbackTag>? = null
    private var mGame: Game? = null

    override val viewBinding: DialogFeedbackBinding by viewBinding(DialogFeedbackBinding::bind)

    companion object {

        private const val KEY_TAG_LIST = "tag_list" // ArrayList<FeedbackTag>
        private const val KEY_GAME = "game" // Game

        @JvmStatic
        fun show(context: Context, game: Game?) {
            // If no usable activity is found, nothing is shown.
            val fragmentActivity = getValidActivity(context) ?: return
            val dialog = FeedbackDialogFragment()
            val args = Bundle().apply {
                putParcelable(KEY_GAME, game)
                // tagName is shown in the chip and in logs, while tagType is the value sent to the
                // server.
                putParcelableArrayList(KEY_TAG_LIST, arrayListOf(
                    FeedbackTag("游戏卡顿", "game_lag"),
                    FeedbackTag("游戏闪退", "game_crash"),
                    FeedbackTag("游戏不好玩", "game_not_fun"),
                    FeedbackTag("广告太多了", "to_many_ad"),
                    FeedbackTag("游戏需要更新", "game_need_update"),
                    FeedbackTag("需要实名认证", "need_name_verification"),
                    FeedbackTag("需要登录", "need_login"),
                    FeedbackTag("登录不了", "can_not_login"),
                ))
            }
            dialog.arguments = args
            dialog.show(fragmentActivity.supportFragmentManager, dialog::class.java.simpleName)
        }

    }

    /**
     * 用flexbox相同的方法去实现
     */
    private fun addChildToFlexboxLayout(tagData: FeedbackTag) {
        val itemBinding = ItemGameFeedbackBtnBinding.inflate(layoutInflater)
        // Sizes two chips per row: screen width minus 58dp, halved; on a 1080px screen at density
        // 3 that is (1080 − 174) / 2 = 453px.
        itemBinding.feedbackTagTv.width = (DensityHelper.getScreenWidth() - 58f.dip2px()) / 2
        itemBinding.feedbackTagTv.text = tagData.tagName
        // 已选中标签
        if (tagData.checked) {
            itemBinding.feedbackTagTv.setTextColor(R.color.textTitle.toColor())
            itemBinding.feedbackTagTv.setBackgroundResource(R.drawable.bg_label_selected)
        } else {
            itemBinding.feedbackTagTv.setTextColor(R.color.textSubtitle.toColor())
            itemBinding.feedbackTagTv.setBackgroundResource(R.drawable.bg_label)
        }
        itemBinding.root.setOnClickListener {
            // Changes the shared FeedbackTag itself, then rebuilds all chips so colours and submit
            // state follow the new flag.
            tagData.checked = !tagData.checked
            checkLabel()
        }
        viewBinding.feedbackFlexbox.addView(itemBinding.root)
    }

    /**
     * Needs mTagList set, so it is only called after onViewCreated has read the arguments; with no
     * tag list the !! throws.
     */
    private fun checkLabel() {
        // 清空所有子view
        viewBinding.feedbackFlexbox.removeAllViews()
        mTagList!!.forEach { tag ->
            addChildToFlexboxLayout(tag)
        }
        updateSubmitButton()
    }

    /**
     * Joins the display names of checked tags with commas in list order, e.g. tags 1 and 3 checked
     * gives "name1,name3"; returns an empty string when none are checked or the list is null.
     */
    private fun getSelectedTagString(): String {
        val builder = StringBuilder()
        mTagList?.forEachIndexed { index, tag ->
            if (tag.checked) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(tag.tagName)
            }
        }
        return builder.toString()
    }

    private fun updateSubmitButton() {
        // Submit is enabled when at least one tag is checked or the text is non-empty; otherwise
        // it is disabled and drawn at 60% alpha.
        val tagListChecked = mTagList?.any { it.checked } ?: false
        val inputTextNotNull = viewBinding.feedbackEt.text.isNotEmpty()
        if (!tagListChecked && !inputTextNotNull) {
            viewBinding.submitTv.isEnabled = false
            viewBinding.submitTv.alpha = 0.6f
        } else {
            viewBinding.submitTv.isEnabled = true
            viewBinding.submitTv.alpha = 1f
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; pins it to the bottom at full
        // screen width.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setLayout(DensityHelper.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // With no arguments both fields stay null, so the game header is left as laid out and
            // no logs are sent.
            mTagList = it.getParcelableArrayList(KEY_TAG_LIST)
            mGame = it.getParcelable(KEY_GAME)
        }
        mGame?.let { game ->
            viewBinding.gameIconIv.show(game.icon)
            viewBinding.gameNameTv.text = game.fullName
        }

        viewBinding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
            mGame?.let { game ->
                LogUtils.logFeedback(
                    element = "关闭",
                    content = viewBinding.feedbackEt.text.toString(),
                    tags = getSelectedTagString(),
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    gameSubTitle = game.nameSuffix,
                    gameTag = game.nameTag
                )
            }
        }

        viewBinding.feedbackEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 500) {
                    ToastHelper.showToast(requireContext(), "最多输入500个字")
                }
                // Re-checks on every edit so typing alone can enable submit and clearing the text
                // can disable it.
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        viewBinding.dontShowAgainTv.setOnClickListener {
            // 记录不再提醒反馈的游戏
            val gameId = mGame?.id ?: ""
            // Stores the game id under this preference key so the feedback prompt can be skipped
            // for it later.
            SPUtils.appendString("ignored_feedback_game_id_list", gameId)
            dismissAllowingStateLoss()
            // Logging runs after dismissAllowingStateLoss, but it still reads the text field and
            // tag flags.
            mGame?.let { game ->
                LogUtils.logFeedback(
                    element = "不再提醒",
                    content = viewBinding.feedbackEt.text.toString(),
                    tags = getSelectedTagString(),
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    gameSubTitle = game.nameSuffix,
                    gameTag = game.nameTag
                )
            }
        }

        viewBinding.submitTv.setOnClickListener {
            // The Hilt entry point is looked up from the application on each tap to reach
            // apiService.
            val entryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
            val gameId = mGame?.id ?: ""
            // Collects tagType codes of checked tags in list order; the log below uses the display
            // names instead.
            val tagList = mutableListOf<String>().apply {
                mTagList?.forEach { tag ->
                    if (tag.checked) {
                        this.add(tag.tagType)
                    }
                }
            }
            val content = viewBinding.feedbackEt.text.toString()
            val suggestion = Suggestion(
                gameId = gameId,
                tagList = tagList,
                content = content,
                appVersion = App.appVersion,
                channelId = App.channel,
            )

            mGame?.let { game ->
                LogUtils.logFeedback(
                    element = "提交",
                    content = viewBinding.feedbackEt.text.toString(),
                    tags = getSelectedTagString(),
                    gameId = game.id,
                    gameName = game.name,
                    gameCategory = game.category,
                    gameSubTitle = game.nameSuffix,
                    gameTag = game.nameTag
                )
            }
            // Runs on the IO scheduler; the toast appears only on success, and the dialog is
            // dismissed straight away without waiting for the reply.
            entryPoint.apiService().postSuggestion(suggestion.toRequestBody())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        ToastHelper.toast("已收到您的反馈")
                    }
                })
            dismissAllowingStateLoss()
        }

        // Builds the chips and sets the initial submit state once the arguments have been read.
        checkLabel()
        updateSubmitButton()
    }
}
