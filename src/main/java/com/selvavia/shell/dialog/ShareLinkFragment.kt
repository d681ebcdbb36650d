/*
 * Shows a bottom dialog that lets the user copy a link to the clipboard. The show method puts the
 * link into the arguments, and onCreate reads it into linkValue. Clicking the copy icon places the
 * link on the clipboard as plain text, shows a toast and dismisses the dialog. Tapping outside
 * does not close it.
 */
package com.selvavia.shell.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.shell.R
import com.selvavia.shell.databinding.DialogShareLinkBinding

class ShareLinkFragment : BaseDialogFragment<DialogShareLinkBinding>(R.layout.dialog_share_link) {
    companion object {

        private const val KEY_LINK = "game_detail_link"

        @JvmStatic
        fun show(link: String, context: Context) {
            // Returns without showing anything when no usable activity is found for the context.
            val validActivity = getValidActivity(context) ?: return
            val dialog = ShareLinkFragment()
            val bundle = Bundle()
            bundle.putString(KEY_LINK, link)
            dialog.arguments = bundle
            dialog.show(
                validActivity.supportFragmentManager,
                ShareLinkFragment::class.java.simpleName
            )
        }
    }

    override val viewBinding by viewBinding(DialogShareLinkBinding::bind)

    private var linkValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default value covers a missing key and the elvis covers missing arguments, so
        // linkValue is never null.
        linkValue = arguments?.getString(KEY_LINK, "") ?: ""
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        val screenWidth = DensityHelper.getScreenWidth()
        dialog?.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.iconCopyLink.setOnClickListener {
            // With an empty link the tap does nothing and the dialog stays open.
            if (linkValue.isNotEmpty()) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                // The first argument is the clip's label, and the link itself is the clip text.
                val clip = ClipData.newPlainText("分享游戏", linkValue)
                clipboard.setPrimaryClip(clip)
                ToastHelper.toast("复制成功")
                dismissAllowingStateLoss()
            }

        }
    }

}
