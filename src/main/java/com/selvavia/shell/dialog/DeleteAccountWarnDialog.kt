/*
 * Shows a warning before the user deletes their account. Confirm asks the parent fragment's
 * AccountSecurityViewModel to open the delete-account page and then closes the dialog. Cancel and
 * the close icon only close it. The view model is looked up from the parent fragment, so the
 * dialog must be shown as a child fragment, and it shares that parent's instance.
 */
package com.selvavia.shell.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.shell.databinding.DialogDeleteAccountWarnBinding
import com.selvavia.shell.login.viewmodel.AccountSecurityViewModel

class DeleteAccountWarnDialog : BaseDialogFragment<DialogDeleteAccountWarnBinding>(0) {
    /**
     * The view model is resolved lazily, on the first confirm click. requireParentFragment throws
     * there if the dialog was not added as a child fragment.
     */
    private val parentViewModel: AccountSecurityViewModel by viewModels({ requireParentFragment() })
    private lateinit var binding: DialogDeleteAccountWarnBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteAccountWarnBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reading this before onCreateView runs throws, because binding is lateinit.
     */
    override val viewBinding: DialogDeleteAccountWarnBinding
        get() = binding

    override fun onStart() {
        super.onStart()
        val width = DensityHelper.getDialogWidth()
        // This runs on every start, so the width is set again after recreation. The height still
        // wraps the content.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvConfirm.setOnClickListener {
            parentViewModel.navigateToDeleteAccountPage()
            // Allowing state loss lets a click that lands after state is saved close the dialog
            // without throwing.
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onBack(): Boolean = true

    companion object {
        private const val TAG_DELETE_ACCOUNT = "delete_account"
        fun show(fragmentManager: FragmentManager) {
            // The fixed tag lets a FragmentManager find this dialog by name.
            DeleteAccountWarnDialog().show(fragmentManager, TAG_DELETE_ACCOUNT)
        }
    }
}
