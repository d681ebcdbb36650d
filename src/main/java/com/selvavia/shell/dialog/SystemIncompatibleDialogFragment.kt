/*
 * Shows a reminder dialog for a game that fails a system check, with a close path and a continue
 * button that unlocks after a three-second countdown. The game travels in the arguments bundle
 * from show() to onCreate(). onViewCreated() then sets the texts, starts an Rx ticker and logs the
 * show event. Every exit except continue logs a false result. Continue logs true and posts a
 * fragment result keyed by the game id. The disposable is shared between the ticker and
 * onDismiss(), which stops the ticker on any dismissal.
 */
package com.selvavia.shell.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.lg.common.extensions.toColor
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.category
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.tag_info
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogAlertDefaultBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SystemIncompatibleDialogFragment :
    BaseDialogFragment<DialogAlertDefaultBinding>(R.layout.dialog_alert_default) {

    /**
     * Assigned in onCreateView() and returned by viewBinding, so any access before the view is
     * inflated throws for an uninitialized lateinit.
     */
    lateinit var binding: DialogAlertDefaultBinding

    /**
     * Stays null if the arguments lack the game. In that case both log methods do nothing and the
     * fragment result key falls back to an empty string.
     */
    private var game: Game? = null
    private var disposable: Disposable? = null
    private var onConfirm: (() -> Unit)? = null

    /**
     * Passes true only from the unlocked continue click; back, the confirm text and the close
     * container all pass false. Missing localVar entries are sent as an empty string, or as -1 for
     * the two sequence fields.
     */
    fun logResult(isConfirm: Boolean) {
        game?.let { game ->
            LogUtils.logAndroidVersionFailedToast(
                game.id,
                game.name,
                game.category,
                game.runType,
                SDGGameController.getRealGameRunTypeText(game),
                (if (game.isUpdate) "更新" else "下载"),
                game.localVar["source"] ?: "",
                game.localVar["module_id"] ?: "",
                game.localVar["module_name"] ?: "",
                game.localVar["module_sequence"]?.toInt() ?: -1,
                game.localVar["sequence"]?.toInt() ?: -1,
                game.tag_info.android_version,
                game.tag_info.androidSdkVersion,
                isConfirm,
                game.nameSuffix,
                game.nameTag
            )
        }
    }

    /**
     * Sends the same fields as logResult() minus the choice, once per view creation at the end of
     * onViewCreated().
     */
    private fun logShow() {
        game?.let { game ->
            LogUtils.logCheckAndroidVersionFailed(
                game.id,
                game.name,
                game.category,
                game.runType,
                SDGGameController.getRealGameRunTypeText(game),
                (if (game.isUpdate) "更新" else "下载"),
                game.localVar["source"] ?: "",
                game.localVar["module_id"] ?: "",
                game.localVar["module_name"] ?: "",
                game.localVar["module_sequence"]?.toInt() ?: -1,
                game.localVar["sequence"]?.toInt() ?: -1,
                game.tag_info.android_version,
                game.tag_info.androidSdkVersion,
                game.nameSuffix,
                game.nameTag
            )
        }
    }

    /**
     * Records a declined result before returning. What the false return means is decided by
     * BaseDialogFragment.
     */
    override fun onBack(): Boolean {
        logResult(false)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        game = arguments?.getParcelable(KEY_GAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAlertDefaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposing here stops ticks that would otherwise keep writing to cancelTv after the dialog is
     * gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposable?.dispose()
    }

    override val viewBinding: DialogAlertDefaultBinding
        get() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentTv.text = getText(R.string.game_conflict_tips)
        binding.contentTv.setTextColor(R.color.sdg_text_subtitle_new.toColor(requireContext()))
        binding.titleTv.text = getText(R.string.reminder)
        binding.titleTv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Labelled with a cancel-style string; its click is treated as declining, not as going
        // ahead.
        binding.confirmTv.text = getText(R.string.wechat_reminder_wechat_already_bind_dialog_cancel)
        binding.confirmTv.setTextColor(R.color.sdg_text_title_new.toColor(requireContext()))

        binding.confirmTv.setOnClickListener {
            logResult(false)
            dismiss()
        }
        binding.cancelTv.setTextColor(R.color.sdgTertiaryColor.toColor(requireContext()))
        binding.closeContainer.visibility = View.VISIBLE
        binding.closeContainer.setOnClickListener {
            logResult(false)
            dismiss()
        }

        // The continue button only becomes clickable after this countdown ends
        val countdownSeconds = 3L
        // An initial delay of 0 emits tick 0 immediately. Ticks 0, 1 and 2 show 3, 2 and 1 seconds
        // left, and tick 3, about three seconds in, unlocks continue.
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it < countdownSeconds) {
                    val text =
                        "继续（${(countdownSeconds - it)}s）"
                    val cancelTextBuilder = SpannableStringBuilder(text)
                    // Colors from index 2 to the end, leaving the first two characters unstyled.
                    // For example, tick 1 gives "继续（2s）", length 6, so the span covers indices 2
                    // to 6.
                    cancelTextBuilder.setSpan(
                        ForegroundColorSpan(R.color.sdg_text_subtitle_new.toColor(requireContext())),
                        2,
                        cancelTextBuilder.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.cancelTv.text = cancelTextBuilder
                } else {
                    binding.cancelTv.text = getText(R.string.btn_game_status_continue)
                    // The listener is attached only here, so this onViewCreated() sets no click
                    // handler on cancelTv during the countdown.
                    binding.cancelTv.setOnClickListener {
                        logResult(true)
                        val id = game?.id ?: ""
                        val bundle = Bundle()
                        bundle.putBoolean(DialogCpuCompatibility.BUNDLE_KEY_GO_AHEAD, true)
                        // The result is delivered to a listener registered under this game's id,
                        // with the go-ahead flag key taken from DialogCpuCompatibility.
                        setFragmentResult(id, bundle)
                        dismiss()
                    }
                    // Stopping the ticker after the switch makes this branch run once, so the
                    // listener is set a single time.
                    if (disposable?.isDisposed == false) {
                        disposable?.dispose()
                    }
                }
            }
        logShow()
    }

    companion object {

        private const val KEY_GAME = "game"

        /**
         * The game is stored in the arguments rather than a field, so onCreate() can read it back
         * through getParcelable. The simple class name is used as the fragment tag.
         */
        fun show(game: Game, fragmentManager: FragmentManager) {
            val dialog = SystemIncompatibleDialogFragment()
            val args = Bundle()
            args.putParcelable(KEY_GAME, game)
            dialog.arguments = args
            dialog.show(
                fragmentManager, SystemIncompatibleDialogFragment::class.java.simpleName
            )
        }

    }

}
