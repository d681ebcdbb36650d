/*
 * Drives the phone-number login screen: it sends and verifies SMS codes and also starts QQ and
 * WeChat sign-in. Field wiring and the countdown are handed to SendSMSCodeUIHelper, which gets the
 * view model's step and countDown plus three callbacks. Those callbacks lead into
 * SendSMSCodeViewModel, and its error stream comes back through handleLoginError as toasts. Every
 * login action first passes isProtocolChecked, which shakes the agreement checkbox and returns
 * false until the box is ticked. The checkbox label holds two tappable links, and touches on them
 * are kept from toggling the box.
 */
package com.selvavia.shell.login.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentSendSmsCodeBinding
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.helper.SendSMSCodeUIHelper
import com.selvavia.shell.login.viewmodel.LoginViewModel
import com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.ixteren.fawx.FAWXAPI
import org.json.JSONObject

@AndroidEntryPoint
class SendSMSCodeFragment : Hilt_SendSMSCodeFragment(0) {

    companion object {
        /**
         * Set as the state of every WeChat SendAuth request built below.
         */
        const val WECHAT_STATE = "sdg_login"
    }

    private lateinit var binding: FragmentSendSmsCodeBinding
    /**
     * Scoped to the parent fragment when there is one, so this screen and its host share one
     * LoginViewModel. Without a parent it falls back to this fragment.
     */
    private val parentViewModel by viewModels<LoginViewModel>(ownerProducer = { parentFragment ?: this })
    private val viewModel: SendSMSCodeViewModel by viewModels()

    @Inject
    lateinit var tencent: Tencent

    /**
     * Loaded on first need and kept for the fragment's life, so it outlives view recreation. Its
     * only cancel is in onDestroyView.
     */
    private var protocolShakeAnimation: Animation? = null

    private val uiListener = object : IUiListener {
        override fun onComplete(response: Any) {
            showToast(getString(R.string.login_qq_login_success))
            // The token is read from the key "access_token" of the completed response and handed
            // to the view model. getString throws if that key is absent.
            viewModel.qqLogin((response as JSONObject).getString("access_token"))
        }

        override fun onCancel() {
            showToast(getString(R.string.login_qq_login_cancel))
        }

        override fun onError(uiError: UiError?) {
            // Falls back to the generic failure text when the SDK gives no error or no message.
            val errorMessage =
                uiError?.errorMessage ?: getString(R.string.login_qq_login_fail)
            showToast(errorMessage)
        }
    }

    /**
     * Only two codes get their own text: 400001 shows the send-too-often toast, and 403005 goes
     * through showError, which also shows the clear button. Any other code shows the server's
     * message as it is.
     */
    private fun handleLoginError(error: Error) {
        when (error.code) {
            400001 -> showToast(getString(R.string.login_error_send_sms_frequently))
            403005 -> showError(getString(R.string.login_error_verify_code))
            else -> {
                showToast(error.message)
            }
        }
    }

    /**
     * Gate for every login action. When the box is unchecked it plays the shake and shows the hint
     * as side effects, so callers only need to test the result.
     */
    private fun isProtocolChecked(): Boolean {
        if (binding.cbProtocol.isChecked) return true

        if (protocolShakeAnimation == null) {
            protocolShakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake)
        }
        binding.cbProtocol.startAnimation(protocolShakeAnimation)
        showToast(getString(R.string.login_not_agree_protocol_hint))

        return false
    }

    private fun showClear(isShow: Boolean) {
        binding.ivClear.visibleIf(isShow)
    }

    /**
     * Shows the clear icon next to the message so the user can wipe the rejected input.
     */
    private fun showError(errorMessage: String) {
        showClear(true)
        showToast(errorMessage)
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the child view model can reach the shared parent model
        // before the first UI callback fires.
        viewModel.submitParentViewModel(parentViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view binding is stored in a lateinit field, so any use before this point throws.
        val binding = FragmentSendSmsCodeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a shake that may still be running, since the view it targets is being torn down.
        protocolShakeAnimation?.cancel()
    }

    /**
     * Decides on ACTION_DOWN whether a press belongs to a link; every other action goes to
     * LinkMovementMethod, which opens the tapped link on release.
     */
    class CustomMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            // A null event is passed straight to the base class.
            val action = event?.action ?: return super.onTouchEvent(widget, buffer, event)
            if (action != MotionEvent.ACTION_DOWN) return super.onTouchEvent(widget, buffer, event)

            // Turns the touch into text coordinates by removing padding and adding scroll, e.g.
            // x=50 with 16 left padding and no scroll gives 34. A non-null widget and buffer are
            // assumed.
            val x = event.x.toInt() - widget!!.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val layout = widget.layout
            // Finds the line under the touch, then the character offset on it, so the spans at
            // that exact character can be looked up.
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // Consume the press only when it lands on a link
            val spans = buffer!!.getSpans(off, off, ClickableSpan::class.java)
            return spans.isNotEmpty()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 处理UI
        SendSMSCodeUIHelper().invalidate(
            requireContext(),
            viewLifecycleOwner,
            viewModel.step,
            viewModel.countDown,
            binding.etMobile,
            binding.ivClear,
            binding.etSMSCode,
            binding.tvSendSMSCode,
            binding.btnConfirm,
            { viewModel.sendSMSCode(it) },
            {
               // The verify callback only runs after the agreement check passes; the send-code
               // callback has no such check.
               if (isProtocolChecked()) {
                   viewModel.verifySMSCode(it)
               }
            },
            { _: Editable? ->
                // Mobile TextChange
                when (viewModel.step.value) {
                    // Editing the number after a code was requested resets the view model, so a
                    // code sent to the old number cannot be confirmed. In any other step edits
                    // change nothing here.
                    LoginStep.RECEIVE_SMS_CODE, LoginStep.RESEND_SMS_CODE -> {
                        viewModel.reset()
                    }
                    else -> {}
                }
            }
        )

        // Every error the view model emits ends in a toast through handleLoginError.
        viewModel.error.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent.value.let { error ->
                handleLoginError(error)
            }
        }

        // protocol
        run {
            val linkColor =
                ContextCompat.getColor(requireContext(), R.color.colorLoginProtocolChecked)
            val transparentColor =
                ContextCompat.getColor(requireContext(), android.R.color.transparent)

            @Suppress("SpellCheckingInspection")
            val spanText = SpannableStringBuilder(getString(R.string.login_protocol_checkbox_text))
            // Covers the whole label with a transparent background span before the link spans are
            // added.
            spanText.setSpan(
                BackgroundColorSpan(transparentColor), 0, spanText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // First link, spanning characters 6 to 11 of the label string. These fixed offsets
            // must be changed whenever that text or its translation changes.
            spanText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtils.toWeb(
                        requireContext(),
                        "https://static.example/misc/user-agreement.html",
                        getString(R.string.protocol)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不要下划线
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Second link, spanning characters 13 to 18. Like the first, it depends on the exact
            // label text.
            spanText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtils.toWeb(
                        requireContext(),
                        "https://static.example/misc/privacy.html",
                        getString(R.string.privacy)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不要下划线
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.cbProtocol.text = spanText
            // Hides the selection color that a link press would otherwise paint.
            binding.cbProtocol.highlightColor = transparentColor
            binding.cbProtocol.movementMethod = CustomMovementMethod()
            // Sends every touch on the checkbox through the movement method first. Returning true
            // on a link press keeps the checkbox from toggling; if the press misses a link, false
            // lets the checkbox handle the whole gesture.
            binding.cbProtocol.setOnTouchListener { v, event ->
                if (v is TextView) {
                    val movementMethod = v.movementMethod
                    if (movementMethod != null && v.text is Spannable) {
                        return@setOnTouchListener movementMethod.onTouchEvent(
                            v,
                            v.text as Spannable,
                            event
                        )
                    }
                }
                // False leaves the touch to the checkbox's normal handling.
                false
            }
        }

        // 其他登录方式
        binding.ivQQLogin.setOnClickListener {
            // The tap is logged before the agreement check, so it is recorded even when login does
            // not go ahead.
            parentViewModel.logRegisterLogin(
                "点击QQ图标",
                "QQ",
                true,
                ""
            )
            if (isProtocolChecked()) {
                // The result comes back through uiListener, which passes a successful token to
                // viewModel.qqLogin.
                tencent.login(
                    requireActivity(),
                    "all",
                    uiListener
                )
            }
        }
        binding.ivWXLogin.setOnClickListener {
            parentViewModel.logRegisterLogin(
                "点击微信图标",
                "微信",
                true,
                ""
            )
            if (isProtocolChecked()) {
                // Checked after the agreement gate, so the not-installed message only appears once
                // the agreement is ticked.
                if (!FAWXAPI.isWechatAppInstalled()) {
                    showToast(getString(R.string.login_weixin_not_install))
                } else {
                    // Requests the user-info scope and tags the request with WECHAT_STATE.
                    val req = SendAuth.Req().apply {
                        scope = "snsapi_userinfo"
                        state = WECHAT_STATE
                    }
                    // Each known result code maps to one toast, and unknown codes are ignored.
                    FAWXAPI.sendReq(req) {
                        when (it.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                showToast(getString(R.string.login_weixin_login_success))
                                // Only a successful result is cast to SendAuth.Resp, and its code
                                // is what wechatLogin sends on.
                                val resp = it as SendAuth.Resp
                                viewModel.wechatLogin(resp.code)
                            }
                            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                                showToast(getString(R.string.login_weixin_login_auth_denied))
                            }
                            BaseResp.ErrCode.ERR_BAN -> {
                                showToast(getString(R.string.login_weixin_login_ban))
                            }
                            BaseResp.ErrCode.ERR_COMM -> {
                                showToast(getString(R.string.login_weixin_login_fail))
                            }
                            BaseResp.ErrCode.ERR_SENT_FAILED -> {
                                showToast(getString(R.string.login_weixin_login_send_fail))
                            }
                            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                                showToast(getString(R.string.login_weixin_login_unsupport))
                            }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                showToast(getString(R.string.login_wexin_login_cancel))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
