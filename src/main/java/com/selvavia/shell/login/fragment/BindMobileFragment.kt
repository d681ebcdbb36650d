/*
 * Screen for binding a mobile number with an SMS code inside the login flow. It pairs its own
 * BindMobileViewModel with the parent's LoginViewModel and hands the parent to the child in
 * onCreate. In onViewCreated, SendSMSCodeUIHelper wires the inputs, countdown and buttons to the
 * child's step and actions. Errors from the view model are routed by code to toasts or a dialog.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentBindMobileBinding
import com.selvavia.shell.login.constant.LoginStep
import com.selvavia.shell.login.helper.LoginDialogHelper
import com.selvavia.shell.login.helper.SendSMSCodeUIHelper
import com.selvavia.shell.login.viewmodel.BindMobileViewModel
import com.selvavia.shell.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The 0 layout id leaves view creation to onCreateView, which inflates the binding.
 */
@AndroidEntryPoint
class BindMobileFragment : Hilt_BindMobileFragment(0) {

    /**
     * Scoped to the parent fragment when there is one, so this is the same LoginViewModel instance
     * the parent uses; when there is no parent, it falls back to this fragment.
     */
    private val parentViewModel: LoginViewModel by viewModels(ownerProducer = {
        parentFragment ?: this
    })
    private val viewModel: BindMobileViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentBindMobileBinding

    /**
     * 400001 only shows a toast, 403005 also shows the clear icon, and 403019 opens a dialog whose
     * action sends the parent flow back to sending the SMS code. Any other code shows the server
     * message.
     */
    private fun handleLoginError(error: Error) {
        when (error.code) {
            400001 -> showToast(getString(R.string.login_error_send_sms_frequently))
            403005 -> showError(getString(R.string.login_error_verify_code))
            403019 -> {
                LoginDialogHelper.showThirdPartyLoginWaitingTooLongDialog(requireContext()) {
                    parentViewModel.reorderToSendSMSCode()
                }
            }
            else -> showToast(error.message)
        }
    }

    private fun showClear(show: Boolean) {
        binding.ivClear.visibleIf(show)
    }

    private fun showError(message: String) {
        showClear(true)
        showToast(message)
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the child view model has the parent before the view and its
        // callbacks exist.
        viewModel.submitParentViewModel(parentViewModel)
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
        val sendSMSCodeUIHelper = SendSMSCodeUIHelper()
        // Passes the view model's step and countdown, plus lambdas that send the code, bind the
        // mobile number and react to input edits.
        sendSMSCodeUIHelper.invalidate(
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
            { viewModel.bindMobile(it) },
            {
                // Editing the input after a code was requested resets the flow
                when (viewModel.step.value) {
                    // Only these two steps reset; in any other step an edit does nothing here.
                    LoginStep.RECEIVE_SMS_CODE, LoginStep.RESEND_SMS_CODE -> {
                        viewModel.reset()
                    }
                    else -> {}
                }
            }
        )
        // Bound to viewLifecycleOwner, so errors are handled only while the binding is valid.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            handleLoginError(event.value)
        }
    }
}
