/*
 * Shows a fixed-width privacy consent dialog whose two links open web pages in an outside app and
 * whose two buttons route the user's answer. Agreeing records consent through App and then opens
 * the permission dialog. Declining publishes a fragment result under REQUEST_KEY, carrying
 * ACTION_NOT_AGREE in BK_ACTION_NAME, so the host must register a listener for that key to react.
 * Touches outside the dialog don't close it, and key events go to PrivacyExitOnKeyListener.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.lg.common.extensions.dip2px
import com.selvavia.App
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialogFragment : BaseDialogFragment<DialogPrivacyPolicyBinding>(R.layout.dialog_privacy_policy) {

    companion object {
        val REQUEST_KEY = "PrivacyPolicyDialogFragment"
        val BK_ACTION_NAME = "ACTION_NAME"

        val ACTION_NOT_AGREE = "PRIVACY_NOT_AGREE"

        @JvmStatic
        fun show(context: Context) {
            BaseDialogFragment.getValidActivity(context)?.let {
                PrivacyPolicyDialogFragment().show(it.supportFragmentManager, PrivacyPolicyDialogFragment::class.java.simpleName)
            }
        }
    }

    override val viewBinding by viewBinding(DialogPrivacyPolicyBinding::bind)

    private fun openWebPage(url: String) {
        val webPage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webPage)
        // Starts the intent only when some activity can handle the URL; otherwise the tap is
        // ignored rather than raising ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(PrivacyExitOnKeyListener())
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Converts 300 dp to pixels, so the width scales with screen density while the height
        // follows the content.
        val w = dip2px(300f)
        dialog?.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            privacyPolicyTv.setOnClickListener {
                openWebPage("https://static.example/misc/privacy.html")
            }
            userAgreementTv.setOnClickListener {
                openWebPage("https://static.example/misc/user-agreement.html")
            }
            confirmTv.setOnClickListener {
                dismiss()
                // Remember the consent, then continue with the permission request
                App.updatePrivacyPolicyStatus(true)
                PermissionDialogFragment.show(requireContext())
            }
            cancelTv.setOnClickListener {
                dismiss()
                setFragmentResult(REQUEST_KEY, Bundle().apply { putString(BK_ACTION_NAME, ACTION_NOT_AGREE) })
            }
        }
    }
}
