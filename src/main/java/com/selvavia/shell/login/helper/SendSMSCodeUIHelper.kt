/*
 * Connects a phone-number and SMS-code login form to its view model's LiveData and to caller
 * callbacks. The step observer switches the send and confirm buttons between the ready, resend and
 * code-received states. The countdown observer writes the remaining time into the send button's
 * label. Text watchers format the number and hide the clear button. Click handlers check the input
 * before calling onSendSMSCode or onVerifySMSCode. The observers are tied to viewLifecycleOwner,
 * so they stop when that lifecycle is destroyed.
 */
package com.selvavia.shell.login.helper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.jay.phone_text_watcher.d_2
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.RegexUtils
import com.selvavia.shell.R
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.event.CountDownEvent

class SendSMSCodeUIHelper {

    /**
     * Each call attaches new observers, watchers and listeners to the given views.
     */
    fun invalidate(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        step: LiveData<LoginStep>,
        countDown: LiveData<CountDownEvent>,
        mobileInput: EditText,
        mobileInputClearButton: ImageView,
        smsCodeInput: EditText,
        sendSMSCodeButton: TextView,
        confirmButton: Button,
        onSendSMSCode: ((phoneNumber: String) -> Unit)? = null,
        onVerifySMSCode: ((smsCode: String) -> Unit)? = null,
        onMobileChange: ((Editable?) -> Unit)? = null
    ) {
        // 发送短信的步骤
        step.observe(viewLifecycleOwner) {
            when (it) {
                // Both states re-enable sending with the normal colour and background. Only READY
                // disables confirm, so after RECEIVE_SMS_CODE and then RESEND_SMS_CODE the confirm
                // button stays enabled.
                LoginStep.READY, LoginStep.RESEND_SMS_CODE -> {
                    sendSMSCodeButton.isEnabled = true
                    val text = if (it == LoginStep.RESEND_SMS_CODE) {
                        context.getString(R.string.login_resend_sms_code)
                    } else {
                        confirmButton.isEnabled = false
                        context.getString(R.string.login_send_sms_code)
                    }
                    sendSMSCodeButton.text = text
                    sendSMSCodeButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color_black2
                        )
                    )
                    sendSMSCodeButton.setBackgroundResource(R.drawable.bg_send_sms_code)
                }

                // The button text is not set here; the countdown observer fills it in.
                LoginStep.RECEIVE_SMS_CODE -> {
                    confirmButton.isEnabled = true
                    sendSMSCodeButton.isEnabled = false
                    sendSMSCodeButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textWarning
                        )
                    )
                    sendSMSCodeButton.setBackgroundResource(android.R.color.transparent)
                }

                else -> {}
            }
        }

        // 重试发送短信的倒计时
        countDown.observe(viewLifecycleOwner) {
            // This observer and the step observer both set the button text, so the latest emission
            // of either one decides what is shown.
            if (it != null) {
                val countdownText = context.getString(R.string.login_send_sms_code_countdown)
                sendSMSCodeButton.text = String.format(countdownText, it.value)
            }
        }

        // 格式化手机号码
        val phoneTextWatcher = d_2()
        // The same watcher instance is later used by the send handler to pull the number out of
        // the formatted text through f.
        mobileInput.addTextChangedListener(phoneTextWatcher)
        mobileInput.addTextChangedListener(phoneTextWatcher)
        // 清除按钮
        mobileInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit hides the clear button, which only reappears after a failed format check
            // in the send handler.
            override fun afterTextChanged(s: Editable?) {
                mobileInputClearButton.visibleIf(false)
                onMobileChange?.invoke(s)
            }

        })

        mobileInputClearButton.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the button again and passes
            // the empty text to onMobileChange.
            mobileInput.setText("")
        }

        // The empty check runs first, so an empty field gets the empty-number hint rather than the
        // format hint. Only a number that passes RegexUtils.isMobile reaches onSendSMSCode.
        sendSMSCodeButton.setOnClickListener {
            val mobile = phoneTextWatcher.f(mobileInput.text)
            if (mobile.isEmpty()) {
                ToastHelper.showToast(context, context.getString(R.string.login_empty_mobile_hint))
                return@setOnClickListener
            }
            if (!RegexUtils.isMobile(mobile)) {
                mobileInputClearButton.visibleIf(true)
                ToastHelper.showToast(
                    context,
                    context.getString(R.string.login_illegal_phone_format_hint)
                )
                return@setOnClickListener
            }
            onSendSMSCode?.invoke(mobile)
        }
        confirmButton.setOnClickListener {
            val code = smsCodeInput.text
            // A code of only whitespace is treated as empty. Otherwise the trimmed code is passed
            // on, so " 1234 " becomes "1234".
            if (code.isBlank()) {
                ToastHelper.showToast(context, context.getString(R.string.login_empty_code_hint))
                return@setOnClickListener
            }
            onVerifySMSCode?.invoke(code.trim().toString())
        }


    }
}
