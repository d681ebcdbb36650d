/*
 * Shows the terms-confirmation step of account deletion: an agreement checkbox with HTML-formatted
 * text, a masked phone number and a confirm button. Back presses and the move to authentication
 * are handed to a DeleteAccountWrapperViewModel shared with the parent fragment. The phone label
 * refreshes whenever the shared profile emits. The fragment must be hosted inside a parent
 * fragment, because that parent owns the view model.
 */
package com.selvavia.shell.login.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels

import com.lg.common.toast.ToastHelper
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.setCardElevationWithShadowColor
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentDeleteAccountConfirmTermsBinding
import com.selvavia.shell.login.viewmodel.DeleteAccountWrapperViewModel
import com.selvavia.shell.main.CommonBindingFragment

class DeleteAccountConfirmTermsFragment :
    CommonBindingFragment<FragmentDeleteAccountConfirmTermsBinding>() {

    companion object {

        private const val ASTERISK = "****"
        private const val ASTERISK_START_INDEX = 3
        private const val ASTERISK_END_INDEX = 7

        fun newInstance(): DeleteAccountConfirmTermsFragment {
            return DeleteAccountConfirmTermsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("intent_use_default_toolbar", true)
                }
            }
        }

        /**
         * Replaces indices 3 to 6 with four asterisks, so "13812345678" becomes "138****5678". The
         * string needs at least 7 characters, or replaceRange throws IndexOutOfBoundsException.
         */
        fun String.toPhoneWithAsterisk(): String {
            return this.replaceRange(ASTERISK_START_INDEX, ASTERISK_END_INDEX, ASTERISK)
        }

    }

    override fun handleBackPressed(): Boolean = true

    // 与父Fragment共享ViewModel
    private val wrapperViewModel by viewModels<DeleteAccountWrapperViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy, so requireContext() runs only on the first shake, when the fragment is attached.
     */
    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake)
    }

    /**
     * Back navigation between deletion steps is decided by the shared view model, so this fragment
     * only forwards the event.
     */
    override fun onBackPressed(): Boolean {

        wrapperViewModel.onBack()

        return true
    }

    // 使用默认Toolbar
    override fun useToolBar(): Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentDeleteAccountConfirmTermsBinding {
        return FragmentDeleteAccountConfirmTermsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentTitle(R.string.confirm_terms)

        viewBinding.clKindTips.setCardElevationWithShadowColor(8.dpF, 2.dpF)

        // 设置超链接文字
        viewBinding.cbAgree.text = HtmlCompat.fromHtml(
            getString(R.string.agree_delete_account_protocol),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The click proceeds only when the box is checked. Otherwise the checkbox shakes, a
        // centred toast explains why, and the early return skips navigation.
        viewBinding.btnConfirm.setOnClickListener {

            if (viewBinding.cbAgree.isChecked.not()) {
                // 抖动效果
                viewBinding.cbAgree.startAnimation(shakeAnimation)

                ToastHelper.showToast(
                    requireContext(),
                    getString(R.string.toast_delete_account_term),
                    Gravity.CENTER
                )

                return@setOnClickListener
            }

            wrapperViewModel.navigateToAuthenticationPage()

        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // viewBinding is not touched after that.
        wrapperViewModel.profile.observe(viewLifecycleOwner) {
            viewBinding.tvPhone.text = getString(
                R.string.delete_account_phone,
                it.mobile.toPhoneWithAsterisk()
            )
        }

    }

}
