/*
 * Runs the SMS-code check in the account-deletion flow. It shows the masked phone number from the
 * wrapper view model shared with the parent fragment, lets the user request a code, and submits a
 * four-digit code. This screen's own view model reports loading, countdown, success and error
 * through LiveData, which is rendered here. On success the wrapper is asked to move to the
 * feedback page. Back presses go to the wrapper's onBack.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lg.common.extensions.toColor
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentDeleteAccountAuthenticationBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel
import com.selvavia.shell.login.viewmodel.DeleteAccountWrapperViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountAuthenticationFragment: Hilt_DeleteAccountAuthenticationFragment() {

    // Shared with the parent fragment that hosts the delete-account flow
    private val wrapperViewModel by viewModels<DeleteAccountWrapperViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val viewModel by viewModels<DeleteAccountAuthenticationViewModel>()

    /**
     * Lazy, so one dialog instance is reused for every show and dismiss, and it is only built once
     * getString can reach a context.
     */
    private val loading: LoadingDialog by lazy {
        LoadingDialog.create(getString(R.string.login_loading_hint))
    }

    /**
     * Three known error codes get local message strings. Any other code shows the error's own
     * message text unchanged.
     */
    private fun handleError(error: Error) {
        when (error.code) {
            403005 -> showToast(getString(R.string.login_error_verify_code))
            403001 -> showToast(getString(R.string.send_code_fail))
            403013 -> showToast(getString(R.string.login_error_send_sms_frequently))
            else -> showToast(error.message)
        }
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }

    override fun handleBackPressed() = true
    /**
     * Returns true so the press counts as consumed. Where the user goes next is left to the
     * wrapper's onBack.
     */
    override fun onBackPressed(): Boolean {
        wrapperViewModel.onBack()
        return true
    }

    override fun useToolBar() = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentDeleteAccountAuthenticationBinding {
        return FragmentDeleteAccountAuthenticationBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle(R.string.authentication)
        wrapperViewModel.profile.observe(viewLifecycleOwner) { profile ->
            viewBinding.tvPhone.text = with(DeleteAccountConfirmTermsFragment) { profile.mobile.toPhoneWithAsterisk() }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loading.show(childFragmentManager, TAG_LOADING)
            } else {
                loading.dismiss()
            }
        }
        viewModel.countDownValue.observe(viewLifecycleOwner) {
            // A null value means no countdown is running, so the button uses the theme color and
            // the plain send text. A non-null value switches to the subtitle color and the resend
            // text with the count.
            val colorRes = if (it == null) {
                R.color.sdg_text_theme
            } else {
                R.color.sdg_text_subtitle_desc_new
            }
            val btnSmsCodeText = if (it == null) {
                getString(R.string.login_send_sms_code)
            } else {
                getString(R.string.resend_with_count_down, it.value)
            }
            // The button is enabled when the value is null or has reached zero. For example, a
            // value of 0 re-enables it, but the text and color stay in the countdown style until
            // null arrives.
            viewBinding.tvSendCode.isEnabled = it == null || it.value.toLong() == 0L
            viewBinding.tvSendCode.setTextColor(colorRes.toColor(requireContext()))
            viewBinding.tvSendCode.text = btnSmsCodeText
        }
        viewModel.verifyCodeSuccessfully.observe(viewLifecycleOwner, EventObserver {
            // Clearing the field runs the text watcher, which disables the next-step button before
            // leaving this page.
            viewBinding.etCode.setText("")
            wrapperViewModel.navigateToDeleteAccountFeedbackPage(it)
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            handleError(it)
        })

        viewBinding.tvSendCode.setOnClickListener {
            viewModel.sendSmsCode()
        }
        viewBinding.btnNextStep.setOnClickListener {
            // A null text becomes an empty string, so confirmDeleteAccount always receives a
            // non-null code.
            val code = viewBinding.etCode.text?.toString().orEmpty()
            viewModel.confirmDeleteAccount(code)
        }
        viewBinding.etCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    // The button is enabled only at exactly four characters, so lengths 3 and 5
                    // both disable it. Until the first edit, the button keeps whatever state the
                    // layout gives it.
                    viewBinding.btnNextStep.isEnabled = text.length == VERIFY_CODE_LENGTH
                }
            }
        )
    }

    companion object {
        private const val VERIFY_CODE_LENGTH = 4
        private const val TAG_LOADING = "loading"

        fun newInstance(): DeleteAccountAuthenticationFragment {
            val fragment = DeleteAccountAuthenticationFragment()
            val args = Bundle()
            // Stored in arguments so the flag is restored along with the fragment when it is
            // recreated.
            args.putBoolean("intent_use_default_toolbar", true)
            fragment.arguments = args
            return fragment
        }
    }
}
