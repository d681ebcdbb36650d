/*
 * Collects an optional reason for an account-deletion request and then ends the host activity. The
 * fragment reads a commit id from its arguments and keeps the five reason checkboxes mutually
 * exclusive. Its two buttons pass that id, the reason code and any description to the feedback
 * view model. That view model's loading, success and error streams drive a loading dialog, a
 * result-and-finish step and toasts. Back presses are handed to a wrapper view model shared with
 * the parent fragment.
 */
package com.selvavia.shell.login.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lg.common.extensions.visibleIf
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentDeleteAccountFeedbackBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel
import com.selvavia.shell.login.viewmodel.DeleteAccountWrapperViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountFeedbackFragment : Hilt_DeleteAccountFeedbackFragment() {
    /**
     * Built only when `isLoading` first emits, after the fragment is attached, so `getString` has
     * a context.
     */
    private val loading: LoadingDialog by lazy {
        LoadingDialog.create(
            "${getString(R.string.login_loading_hint)}"
        )
    }

    companion object {
        private const val TAG_LOADING = "loading"
        private const val KEY_CANCEL_COMMIT_ID = "cancel_commit_id"
        private const val FEEDBACK_TYPE_NO_GAME_WANT_TO_PLAY = "no_game_want_to_play"
        private const val FEEDBACK_TYPE_PRODUCT_EXPERIENCE = "product_experience"
        private const val FEEDBACK_TYPE_DELETE_SENSITIVE_INFORMATION =
            "delete_sensitive_information"
        private const val FEEDBACK_TYPE_MULTIPLE_ACCOUNTS = "multiple_accounts"
        private const val FEEDBACK_TYPE_OTHER = "other"

        /**
         * Also sets `intent_use_default_toolbar` to true alongside the commit id, so a caller only
         * has to supply the id.
         */
        fun newInstance(commitId: String): DeleteAccountFeedbackFragment {
            val fragment = DeleteAccountFeedbackFragment()
            val bundle = Bundle()
            bundle.putString(KEY_CANCEL_COMMIT_ID, commitId)
            bundle.putBoolean("intent_use_default_toolbar", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentDeleteAccountFeedbackBinding {
        return FragmentDeleteAccountFeedbackBinding.inflate(inflater, container, false)
    }

    private lateinit var checkBoxList: List<CheckBox>
    private val viewModel: DeleteAccountFeedbackViewModel by viewModels()
    /**
     * Scoped to the parent fragment so it is shared with it; `requireParentFragment()` throws if
     * this fragment is not nested inside another fragment.
     */
    private val wrapperViewModel: DeleteAccountWrapperViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Stays empty when no arguments or no id were supplied, and is then sent as an empty id.
     */
    private var cancelCommitId: String = ""

    // 处理多选框，同一时间只保留一个选中
    private val onCheckedChangedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            // 选中第 4 个原因时隐藏 group1
            viewBinding.group1.visibleIf(buttonView.id != R.id.cb_reason_4)
            // Unchecking the other boxes fires this listener again with `isChecked` false, which
            // does nothing, so there is no recursion. Visibility of `group1` is only updated when
            // a box becomes checked.
            for (cb in checkBoxList) {
                if (cb.id != buttonView.id) {
                    cb.isChecked = false
                }
            }
        }
    }

    override fun useToolBar(): Boolean {
        return true
    }

    override fun handleBackPressed(): Boolean {
        return true
    }

    /**
     * Returns true so the press is consumed here, and the wrapper view model decides where to go
     * back to.
     */
    override fun onBackPressed(): Boolean {
        wrapperViewModel.onBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancelCommitId = arguments?.getString(KEY_CANCEL_COMMIT_ID, "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle(R.string.feedback_reason)
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                loading.show(childFragmentManager, TAG_LOADING)
            } else {
                loading.dismiss()
            }
        }
        // `EventObserver` handles each event once, so the activity is not finished a second time
        // when the view is recreated.
        viewModel.finishSuccessfully.observe(viewLifecycleOwner, EventObserver {
            finishDeleteAccount()
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // Blank error messages are dropped instead of showing an empty toast.
            if (it.message.isNotBlank()) {
                showToast(it.message)
            }
        })
        // Must be assigned before the checkbox listeners are attached, because the lateinit list
        // is read inside `onCheckedChangedListener`.
        checkBoxList = listOf(
            viewBinding.cbReason1,
            viewBinding.cbReason2,
            viewBinding.cbReason3,
            viewBinding.cbReason4,
            viewBinding.cbReason5
        )
        viewBinding.tvSkipFeedback.setOnClickListener {
            // Skipping sends the commit id with an empty reason and an empty description.
            viewModel.finishFeedback(
                cancelCommitId, "", "",
            )
        }
        viewBinding.btnFeedbackAndFinish.setOnClickListener {
            val reason = getCheckReason()
            if (reason.isBlank()) {
                showToast(getString(R.string.please_select_feedback_type))
                return@setOnClickListener
            }
            val description = viewBinding.etDescription.text?.toString() ?: ""
            // A description is required only while the field is visible. A blank description is
            // accepted when the field is hidden.
            if (viewBinding.etDescription.isVisible && description.isBlank()) {
                showToast(getString(R.string.please_enter_feedback_reason))
                return@setOnClickListener
            }
            viewModel.finishFeedback(
                cancelCommitId, reason, description
            )
        }
        checkBoxList.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener(onCheckedChangedListener)
        }
        viewBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // A null text counts as 0. For example, typing 12 characters formats the counter
                // string with 12.
                val len = text?.length ?: 0
                viewBinding.tvWordsNumber.text =
                    getString(R.string.delete_account_description_words_number, len)
            }

        })
        // The whole row toggles its checkbox, and this runs the single-selection listener. For
        // example, tapping row 2 while box 1 is checked leaves only box 2 checked.
        viewBinding.flReasonContainer1.setOnClickListener {
            viewBinding.cbReason1.isChecked = !viewBinding.cbReason1.isChecked
        }
        viewBinding.flReasonContainer2.setOnClickListener {
            viewBinding.cbReason2.isChecked = !viewBinding.cbReason2.isChecked
        }
        viewBinding.flReasonContainer3.setOnClickListener {
            viewBinding.cbReason3.isChecked = !viewBinding.cbReason3.isChecked
        }
        viewBinding.flReasonContainer4.setOnClickListener {
            viewBinding.cbReason4.isChecked = !viewBinding.cbReason4.isChecked
        }
        viewBinding.flReasonContainer5.setOnClickListener {
            viewBinding.cbReason5.isChecked = !viewBinding.cbReason5.isChecked
        }
    }

    private fun finishDeleteAccount() {
        showToast("${getString(R.string.cancellation_application_has_been_submitted)}")
        // Uses the safe call, so if the fragment is already detached the result is not set and
        // nothing is finished.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun getCheckReason(): String {
        // Checks boxes in order 1 to 5 and returns the first checked code. It returns "" when none
        // is checked, and that makes the submit handler show the select-a-type toast.
        return when (true) {
            viewBinding.cbReason1.isChecked -> FEEDBACK_TYPE_NO_GAME_WANT_TO_PLAY
            viewBinding.cbReason2.isChecked -> FEEDBACK_TYPE_PRODUCT_EXPERIENCE
            viewBinding.cbReason3.isChecked -> FEEDBACK_TYPE_DELETE_SENSITIVE_INFORMATION
            viewBinding.cbReason4.isChecked -> FEEDBACK_TYPE_MULTIPLE_ACCOUNTS
            viewBinding.cbReason5.isChecked -> FEEDBACK_TYPE_OTHER
            else -> ""
        }
    }

    private fun showToast(msg: String) {
        // `requireContext()` throws if called after the fragment is detached.
        ToastHelper.showToast(requireContext(), msg)
    }
}
