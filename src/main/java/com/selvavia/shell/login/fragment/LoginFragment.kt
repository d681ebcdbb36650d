/*
 * Runs a multi-step login flow inside one fragment, swapping child screens into a container as the
 * view model's state changes. onCreate hands the incoming login data to the view model, and
 * onViewCreated then observes its state, error, event and toast streams. Forward states slide a
 * screen in from the right, while the REORDER_ states slide one in from the left so the change
 * looks like going back. Both the toolbar arrow and the system back press go through back(), which
 * picks an outcome from the current state. Either success state sets RESULT_OK and finishes the
 * hosting activity.
 */
package com.selvavia.shell.login.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentLoginBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.constant.LoginState
import com.selvavia.shell.login.constant.LoginState.*
import com.selvavia.shell.login.helper.LoginDialogHelper
import com.selvavia.shell.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(0) {
    /**
     * Scoped to this fragment; its state value decides which child screen is in the container.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private lateinit var binding: FragmentLoginBinding
    /**
     * Created in onCreate before any view exists, then shown or dismissed whenever a LoadingEvent
     * arrives.
     */
    private lateinit var loading: LoadingDialog

    private fun back() {
        // A null state, or any state not listed, reaches the else branch, which asks for
        // confirmation before finishing.
        when (viewModel.state.value) {
            REORDER_TO_SEND_SMS_CODE -> activity?.finish()
            SEND_SMS_CODE -> {
                activity?.finish()
            }

            // Leaving the bind step goes back to the SMS code step
            BIND_MOBILE -> {
                viewModel.reorderToSendSMSCode()
            }

            else -> {
                LoginDialogHelper.showExitOnEditDialog(requireContext()) {
                    activity?.finish()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Reports the press as handled in every state, so back() alone decides what happens.
        back()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading = LoadingDialog.create(getString(R.string.login_loading_hint))
        // Missing arguments fall back to a default ToLoginData, so submitStore always receives a
        // value.
        val data = (arguments?.getParcelable<TokenRepository.ToLoginData?>("to_login_data")
            ?: TokenRepository.ToLoginData(""))
        viewModel.submitStore(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.defaultToolbarTitleTv.text = getString(R.string.login_title)
        binding.toolbar.defaultToolbarBackContainer.setOnClickListener {
            back()
        }
        binding.toolbar.root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))


        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and
        // attach again when it is recreated.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                SEND_SMS_CODE -> showFragment(SendSMSCodeFragment())
                UPLOAD_AVATAR -> showFragment(UploadAvatarFragment())
                INPUT_NICKNAME -> showFragment(InputNicknameFragment())
                // Both success states end the whole flow and report success to the activity.
                LoginState.LOGIN_SUCCEED, LoginState.REGISTER_SUCCEED -> {
                    activity?.setResult(RESULT_OK)
                    activity?.finish()
                }

                // These use the same screen types as the forward states but with the reversed
                // slide animation.
                LoginState.REORDER_TO_UPLOAD_AVATAR -> showBackFragment(UploadAvatarFragment())
                LoginState.REORDER_TO_SEND_SMS_CODE -> showBackFragment(SendSMSCodeFragment())
                BIND_MOBILE -> showFragment(BindMobileFragment())
                else -> {}
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // The error stream wraps the Error in a value field, which is unpacked here.
            handleLoginError(it.value)
        }

        viewModel.event.observe(viewLifecycleOwner) {
            // Event types other than LoadingEvent are ignored here.
            if (it is LoadingEvent) {
                if (it.value) {
                    loading.show(parentFragmentManager, null)
                } else {
                    loading.dismiss()
                }
            }
        }

        // Each item is a string resource id that is resolved with getString before it is toasted.
        viewModel.showCancelDeleteAccountToastAction
            .observe(viewLifecycleOwner, EventObserver {
                showToast(getString(it))
            })
    }

    private fun handleLoginError(error: Error) {
        // Only errors with code 0 produce a toast; this handler drops every other code.
        if (error.code == 0) {
            showToast(error.message)
        }
    }

    private fun showBackFragment(fragment: Fragment) {
        // The screen is replaced without adding it to the back stack, so no child history is kept
        // and going back relies on state changes.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out)
            .replace(binding.fl.id, fragment)
            .commit()
    }

    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out)
            .replace(binding.fl.id, fragment)
            .commit()
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }
}
