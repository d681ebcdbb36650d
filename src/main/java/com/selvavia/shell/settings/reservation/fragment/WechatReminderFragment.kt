/*
 * Shows a screen where the user turns WeChat reminders on or off, links or unlinks a WeChat
 * account, and copies the official account name so they can follow it. On creation the fragment
 * asks the view model for the current notify and bind states. Its LiveData observers then redraw
 * the switch and the bind button whenever those states change. Tapping bind starts an SDK
 * authorization in bindWechat, and a successful auth code is passed back to the view model. The
 * view model replies through its event stream with loading toggles or an already-bound notice, and
 * errors arrive as toasts.
 */
package com.selvavia.shell.settings.reservation.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.extension.dpI
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentWechatReminderBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.settings.reservation.event.WechatAlreadyBindEvent
import com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dagger.hilt.android.AndroidEntryPoint
import org.ixteren.fawx.FAWXAPI

/**
 * Hilt injects dependencies through the generated Hilt_WechatReminderFragment base class, which is
 * why the fragment extends that class instead of Fragment.
 */
@AndroidEntryPoint
class WechatReminderFragment : Hilt_WechatReminderFragment() {

    companion object {
        /**
         * Scope and state are copied into every SendAuth request that bindWechat builds.
         */
        const val SNS_API_USER_INFO = "snsapi_userinfo"
        const val WECHAT_STATE = "sdg_wechat_reminder"
        /**
         * Under SPAN_EXCLUSIVE_EXCLUSIVE the start index is inclusive and the end is exclusive, so
         * 6 to 12 colors six characters of the step 3 hint. The string resource must be at least
         * 12 characters long, or setSpan throws.
         */
        const val STEP_3_STEP_APP_NAME_START = 6
        const val STEP_3_STEP_APP_NAME_END = 12
        /**
         * The clipboard receives only this plain-text value; the label describes the clip and is
         * not part of what gets pasted.
         */
        const val SDG_WX_SUBSCRIPTION = "ExampleApp"
        const val SDG_WX_SUBSCRIPTION_LABEL = "ExampleApp公众号"
    }

    private val viewModel: WechatReminderViewModel by viewModels()
    private lateinit var viewBinding: FragmentWechatReminderBinding
    private lateinit var loading: LoadingDialog

    /**
     * Held only in memory, so a new fragment instance starts again at the copy step.
     */
    private var isCopyWxSubscription: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment rather than per view, so the same dialog stays available
        // across view recreation until onDestroy dismisses it.
        loading = LoadingDialog.create(getString(R.string.login_loading_hint))
        // Both queries run before any view exists. LiveData keeps the latest value, so the
        // observers added in onViewCreated still receive results that came in earlier.
        viewModel.isWechatNotified()
        viewModel.isWechatBind()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentWechatReminderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        loading.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.reservation_reminder_wechat_reminder.toResString())
        // Binding every observer to viewLifecycleOwner stops it once the view is destroyed, so it
        // never touches a stale viewBinding.
        viewModel.isWechatNotified.observe(viewLifecycleOwner) {
            viewBinding.swNotifyWechat.isChecked = it
        }
        viewModel.isWechatBind.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.tvStep2Hint.visibility = View.VISIBLE
                viewBinding.tvBindWechat.text =
                    R.string.wechat_reminder_unbind_wechat.toResString()
                viewBinding.tvBindWechat.isSelected = true
                viewBinding.tvStep2Hint.text =
                    R.string.wechat_reminder_step_2_hint.toResString()
                // Each emission replaces the click listener, so the button always follows the
                // latest bind state: it unbinds when linked and starts authorization when not.
                viewBinding.tvBindWechat.setOnClickListener {
                    viewModel.unbindWechat()
                }
            } else {
                viewBinding.tvStep2Hint.visibility = View.GONE
                viewBinding.tvBindWechat.text = R.string.wechat_reminder_bind_wechat.toResString()
                viewBinding.tvBindWechat.isSelected = false
                viewBinding.tvBindWechat.setOnClickListener {
                    bindWechat()
                }
            }
        }
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingEvent -> {
                    if (it.value) {
                        // The dialog is shown on childFragmentManager with no tag, so its lifetime
                        // is tied to this fragment.
                        loading.show(childFragmentManager, null)
                    } else {
                        loading.dismiss()
                    }
                }

                is WechatAlreadyBindEvent -> {
                    // The already-bound event opens a confirmation. Confirming calls bindWechat
                    // again with true as the second argument, whereas a fresh authorization passes
                    // false.
                    val hint = R.string.wechat_reminder_wechat_already_bind_dialog_hint.toResString()
                    val confirm =
                        R.string.wechat_reminder_wechat_already_bind_dialog_confirm.toResString()
                    val cancel =
                        R.string.wechat_reminder_wechat_already_bind_dialog_cancel.toResString()
                    DialogHelper.showDialog(
                        this.requireContext(),
                        title = "",
                        content = hint,
                        confirmText = confirm,
                        cancelText = cancel,
                        confirmClickCallback = {
                            // Bind anyway, taking the account over from its current owner
                            viewModel.bindWechat(it.value, true)
                        },
                        canceledOnTouchOutside = false,
                        uiModificationCallback = {
                            it.titleTv.visibility = View.GONE
                            val lp = it.contentTv.layoutParams as ViewGroup.MarginLayoutParams
                            lp.topMargin = 24.dpI
                        }
                    )

                }
            }
        }
        // Each error is wrapped, and only the message of the inner value is shown.
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(it.value.message)
        }
        viewBinding.swNotifyWechat.setOnClickListener {
            // The branch reads the view model's value, not the switch's checked state. While the
            // value is still null (not yet loaded), null == true is false, so a tap calls
            // notifyWechat.
            if (viewModel.isWechatNotified.value == true) {
                viewModel.inotifyWechat()
            } else {
                viewModel.notifyWechat()
            }
        }
        // Highlight the app name inside the step 3 hint
        viewBinding.tvStep3Hint.text = R.string.wechat_reminder_step_3_hint.toResString().let {
            val span = SpannableStringBuilder(it)
            val color = R.color.sdg_text_theme.toColor(this.requireContext())
            span.setSpan(
                ForegroundColorSpan(color),
                STEP_3_STEP_APP_NAME_START,
                STEP_3_STEP_APP_NAME_END,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span
        }
        // First click copies the account name, later clicks open WeChat
        viewBinding.tvCopySubscription.setOnClickListener {
            // The first tap copies the name and changes the label to the open-WeChat text; every
            // later tap goes to the else branch.
            if (!isCopyWxSubscription) {
                val clip = ClipData.newPlainText(SDG_WX_SUBSCRIPTION_LABEL, SDG_WX_SUBSCRIPTION)
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                viewBinding.tvCopySubscription.text =
                    R.string.wechat_reminder_open_wechat_app.toResString()
                showToast(R.string.wechat_reminder_copy_wechat_subscription_success.toResString())
                isCopyWxSubscription = true
            } else {
                FAWXAPI.openWechatApp()
            }
        }
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }

    /**
     * Builds an auth request only when the WeChat app is installed; otherwise it shows a
     * not-installed toast.
     */
    private fun bindWechat() {
        val api: FAWXAPI = FAWXAPI
        if (api.isWechatAppInstalled()) {
            val req = SendAuth.Req()
            req.scope = SNS_API_USER_INFO
            req.state = WECHAT_STATE
            // The callback maps each errCode to a toast, and only ERR_OK continues to the bind
            // call. Codes not listed fall through the when and do nothing.
            api.sendReq(req) {
                when (it.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        showToast(
                            R.string.wechat_reminder_wechat_login_success.toResString()
                        )
                        // The response is cast to SendAuth.Resp to read the auth code. The false
                        // argument marks this as a normal bind, not the confirmed takeover from
                        // the dialog.
                        viewModel.bindWechat((it as SendAuth.Resp).code, false)
                    }

                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        showToast(
                            R.string.wechat_reminder_wechat_login_auth_denied.toResString()
                        )
                    }

                    BaseResp.ErrCode.ERR_SENT_FAILED -> {
                        showToast(
                            R.string.wechat_reminder_wechat_login_send_fail.toResString()
                        )
                    }

                    BaseResp.ErrCode.ERR_UNSUPPORT -> {
                        // This message comes from the login strings through getString, unlike the
                        // other branches, which use toResString.
                        showToast(getString(R.string.login_weixin_login_unsupport))
                    }

                    BaseResp.ErrCode.ERR_BAN -> {
                        showToast(R.string.wechat_reminder_wechat_login_ban.toResString())
                    }

                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        showToast(
                            R.string.wechat_reminder_wechat_login_cancel.toResString()
                        )
                    }

                    BaseResp.ErrCode.ERR_COMM -> {
                        showToast(R.string.wechat_reminder_wechat_login_fail.toResString())
                    }
                }
            }
        } else {
            showToast(R.string.wechat_reminder_wechat_not_install.toResString())
        }
    }

}
