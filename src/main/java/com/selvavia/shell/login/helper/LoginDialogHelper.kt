/*
 * Shows the login flow's confirmation dialogs by loading title, body and button texts from
 * resources and passing them, with the caller's button callbacks, to DialogHelper.showDialog. The
 * helper keeps no state, so each call builds and shows a new dialog. The avatar-audit dialog tints
 * part of its body with a foreground colour span before showing it. The third-party waiting dialog
 * gives an empty cancel text and a null cancel callback, and hides the cancel view through the
 * binding block.
 */
package com.selvavia.shell.login.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.shell.R

object LoginDialogHelper {

    /**
     * 提交的头像审核没通过时，显示对话框
     */
    fun showAuditDialog(
        context: Context,
        confirmClickCallback: (() -> Unit)? = null,
        cancelClickCallback: (() -> Unit)? = null
    ) {
        // manualBtnText goes in the first button slot and autoPassBtnText in the second, matching
        // confirmClickCallback and cancelClickCallback in that order.
        val manualBtnText = context.getString(R.string.login_icon_audit_manual_button_text)
        val autoPassBtnText = context.getString(R.string.login_retry_upload_avatar_button_text)
        val title = context.getString(R.string.login_error_illegal_avatar_title)
        val content = context.getString(R.string.login_error_illegal_avatar_hint)
        val color = ContextCompat.getColor(context, R.color.themeText)
        val span = ForegroundColorSpan(color)
        val spannedString = SpannableStringBuilder(content)
        // The offsets 17 (inclusive) to 22 (exclusive) tint five characters of the loaded string,
        // whatever text sits there in the current locale. setSpan rejects an end past the text
        // length, so this only works while the string has at least 22 characters.
        spannedString.setSpan(span, 17, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        DialogHelper.showDialog(
            context,
            title,
            spannedString,
            manualBtnText, autoPassBtnText,
            confirmClickCallback, cancelClickCallback,
            DialogHelper.Config(centerTitle = true, centerContent = true)
        )
    }

    /**
     * Has the same shape as the audit dialog but passes no Config, so DialogHelper's defaults
     * apply. Both callbacks may be null.
     */
    fun showExitOnEditDialog(
        context: Context,
        confirmClickCallback: (() -> Unit)? = null,
        cancelClickCallback: (() -> Unit)? = null
    ) {
        val title = context.getString(R.string.login_exit_title)
        val content = context.getString(R.string.login_exit_hint)
        val yesText = context.getString(R.string.login_exit_confirm)
        val noText = context.getString(R.string.login_exit_cancel)
        DialogHelper.showDialog(
            context,
            title,
            content,
            yesText, noText,
            confirmClickCallback, cancelClickCallback
        )
    }

    /**
     * Same as showExitOnEditDialog but reads the user_exit_* strings.
     */
    fun showUserExitOnEditDialog(
        context: Context,
        confirmClickCallback: (() -> Unit)? = null,
        cancelClickCallback: (() -> Unit)? = null
    ) {
        val title = context.getString(R.string.user_exit_title)
        val content = context.getString(R.string.user_exit_hint)
        val yesText = context.getString(R.string.user_exit_confirm)
        val noText = context.getString(R.string.user_exit_cancel)
        DialogHelper.showDialog(
            context,
            title,
            content,
            yesText, noText,
            confirmClickCallback, cancelClickCallback
        )
    }

    /**
     * Takes no cancel callback, because this dialog shows only the confirm button.
     */
    fun showThirdPartyLoginWaitingTooLongDialog(
        context: Context,
        confirmClickCallback: (() -> Unit)? = null,
    ) {
        val title = context.getString(R.string.login_thirdparty_waiting_too_long_dialog_title)
        val content = context.getString(R.string.login_thirdparty_waiting_too_long_dialog_content)
        val confirmBtnText = context.getString(R.string.login_thirdparty_waiting_too_long_dialog_confirm)
        // Single-button dialog. The cancel text is empty and the callback null, and cancelTv is hidden in
        // the binding block so only confirm remains.
        DialogHelper.showDialog(
            context,
            title,
            content,
            confirmBtnText,
            "",
            confirmClickCallback,
            null,
            DialogHelper.Config(centerTitle = false),
            false
        ) { binding ->
            binding.cancelTv.isVisible = false
        }
    }
}
