/*
 * Drives the screen for changing the account's mobile number using an SMS code.
 * SendSMSCodeUIHelper connects the input views to the view model's step and countdown, and it
 * calls back into the view model to send a code or to submit the change. The view model replies
 * through two streams: errors, which become toasts, and events. A ChangeMobileEvent shows a
 * success toast and finishes the activity, while a LoadingEvent shows or hides a loading dialog
 * created once per fragment instance.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.utils.setBackgroundColor
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.viewmodel.event.ErrorEvent
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentBindMobileBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.event.ChangeMobileEvent
import com.selvavia.shell.login.helper.SendSMSCodeUIHelper
import com.selvavia.shell.login.viewmodel.EditMobileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditMobileFragment : Hilt_EditMobileFragment(0) {

    private val viewModel by viewModels<EditMobileViewModel>()

    private lateinit var binding: FragmentBindMobileBinding
    /**
     * Built in onCreate rather than with the view, so the same dialog is used again if the view is
     * recreated.
     */
    private lateinit var loading: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = LoadingDialog.create(getString(R.string.login_loading_hint))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBindMobileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.edit_mobile_title))
        setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        // The helper observes step and countdown with viewLifecycleOwner, so its updates stop when
        // the view is destroyed.
        SendSMSCodeUIHelper().invalidate(
            context = requireContext(),
            viewLifecycleOwner = viewLifecycleOwner,
            step = viewModel.getStep(),
            countDown = viewModel.getCountDown(),
            mobileInput = binding.etMobile,
            mobileInputClearButton = binding.ivClear,
            smsCodeInput = binding.etSMSCode,
            sendSMSCodeButton = binding.tvSendSMSCode,
            confirmButton = binding.btnConfirm,
            onSendSMSCode = {
                viewModel.sendSMSCode(it)
            },
            onVerifySMSCode = {
                viewModel.changeMobile(it)
            }
        ) {
            // Editing the input after a code was requested resets the flow
            val stp = viewModel.getStep().value
            // In any other step an edit leaves the flow alone, so typing before a code has been
            // requested does not call reset.
            if (stp == LoginStep.RECEIVE_SMS_CODE || stp == LoginStep.RESEND_SMS_CODE) {
                viewModel.reset()
            }
        }
        binding.tvTitle.text = getString(R.string.edit_mobile_send_sms_code_title)
        binding.tvSubtitle.text = getString(R.string.edit_mobile_send_sms_code_subtitle)
        viewModel.error.observe(viewLifecycleOwner) {
            handleError(it)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            // Event types other than these two are ignored.
            if (it is ChangeMobileEvent) {
                showToast(getString(R.string.edit_mobile_change_mobile_success))
                // The toast is shown before finish, while requireContext still has a context to
                // return.
                activity?.finish()
            } else if (it is LoadingEvent) {
                if (it.value) {
                    // The dialog is attached to the child manager with no tag, and the false value
                    // of the same event removes it again.
                    loading.show(childFragmentManager, null)
                } else {
                    loading.dismiss()
                }
            }
        }
    }

    private fun handleError(error: ErrorEvent) {
        // Example: code 403001 shows the already-bound message, and any code other than 400003 or
        // 403001 shows the message text carried by the error itself.
        when (error.value.code) {
            400003 -> {
                showToast(getString(R.string.edit_mobile_change_mobile_failed))
            }

            403001 -> {
                showToast(getString(R.string.edit_mobile_already_bind))
            }

            else -> {
                showToast(error.value.message)
            }
        }
    }

    private fun showToast(msg: String) {
        // requireContext throws if the fragment is not attached, so this is only safe to call from
        // callbacks tied to the view lifecycle, as it is here.
        ToastHelper.showToast(requireContext(), msg)
    }
}
