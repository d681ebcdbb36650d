/*
 * Collects a nickname and submits it for registration, sharing the LoginViewModel held by the
 * parent fragment so the login steps can be reordered from here. The child InputNicknameViewModel
 * is linked to that parent model in onCreate; errors it publishes come back through an observed
 * LiveData and are turned into toasts, the clear icon or dialogs. Editing the field hides the
 * clear icon again, and the confirm button starts registration.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.Error
import com.selvavia.shell.databinding.FragmentInputNicknameBinding
import com.selvavia.shell.login.helper.LoginDialogHelper
import com.selvavia.shell.login.viewmodel.InputNicknameViewModel
import com.selvavia.shell.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputNicknameFragment : Hilt_InputNicknameFragment() {
    private lateinit var binding: FragmentInputNicknameBinding
    /**
     * Scoped to the parent fragment when there is one, so every step in the login flow sees the
     * same LoginViewModel; otherwise it falls back to this fragment's own scope.
     */
    private val parentViewModel by viewModels<LoginViewModel>(ownerProducer = { parentFragment ?: this })
    private val viewModel by viewModels<InputNicknameViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Linked before the view is created, so the parent model is already set by the time the
        // confirm button can trigger a registration.
        viewModel.submitParentViewModel(parentViewModel)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInputNicknameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner) { errorEvent ->
            handleLoginError(errorEvent.value)
        }
        // Restores a nickname kept in the view model when the view is recreated. It is set before
        // the watcher is added, so this restore does not fire afterTextChanged.
        viewModel.nickname?.let {
            binding.etNickname.setText(it)
        }
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ignore
            }

            // Any edit hides the clear icon that showError reveals for a rejected nickname.
            override fun afterTextChanged(s: Editable?) {
                showClear(false)
            }
        })

        binding.btnConfirm.setOnClickListener {
            register()
        }
    }

    private fun handleLoginError(error: Error) {
        // Codes not listed here fall through to a toast of the error's own message.
        when (error.code) {
            403001 -> showToast(getString(R.string.login_error_fail_to_register))

            403006 -> showError(getString(R.string.login_error_illegal_nickname))

            403007 -> showError(getString(R.string.login_error_repeated_nickname))

            // One choice retries registration with iconAudit set to true, while the other sends
            // the flow back to the avatar upload step.
            403014 -> LoginDialogHelper.showAuditDialog(
                requireContext(),
                {
                    register(iconAudit = true)
                },
                {
                    parentViewModel.reorderToUploadAvatar()
                });

            403019 -> LoginDialogHelper.showThirdPartyLoginWaitingTooLongDialog(
                requireContext()
            ) {
                parentViewModel.reorderToSendSMSCode()
            }

            else -> showToast(error.message)
        }
    }

    private fun register(iconAudit: Boolean = false) {
        // The input is trimmed first, so "  Ann " is sent as "Ann", and text made only of spaces
        // stops at the hint toast.
        val nickname = binding.etNickname.text.trim().toString()
        if (nickname.isBlank()) {
            showToast(getString(R.string.login_empty_nickname_hint))
            return
        }
        viewModel.register(nickname, iconAudit)
    }

    private fun showClear(show: Boolean) {
        binding.ivClear.visibleIf(show)
    }


    /**
     * Unlike showToast, this also reveals the clear icon.
     */
    private fun showError(message: String) {
        showClear(true)
        showToast(message)
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }
}
