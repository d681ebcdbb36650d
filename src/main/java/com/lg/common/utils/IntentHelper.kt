/*
 * Opens QQ chats and group pages through custom-scheme URIs, but only when QQ or TIM is detected
 * as installed. When it isn't, a conversation request copies the number with a toast, and a group
 * request shows a toast and returns false. Both methods add FLAG_ACTIVITY_NEW_TASK unless the
 * context is an AppCompatActivity.
 */
package com.lg.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.lg.common.extensions.copyTextAndToast
import com.lg.common.toast.ToastHelper
import kotlin.jvm.JvmStatic

object IntentHelper {
    /**
     * 跳转到qq会话
     */
    @JvmStatic
    fun directToQqConversation(context: Context, qqNumber: String? = null) {
        // A null or empty argument falls back to a default number.
        val qq = if (TextUtils.isEmpty(qqNumber)) "1000000001" else qqNumber

        if (QqInstallChecker.isQqOrTimInstalled(context)) {
            // Numbers starting with "400" or "800" use the "crm" chat type and all others use
            // "wpa"; for example, "4001234" gives crm.
            val requestTypeStr =
                if (qq!!.startsWith("400") || qq.startsWith("800")) "crm" else "wpa"
            val url =
                "mqqwpa://im/chat?chat_type=$requestTypeStr&uin=$qq&version=1&src_type=web"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // A non-activity context, such as the application, needs NEW_TASK to start an
            // activity; the check tests AppCompatActivity, so other Activity subclasses also get
            // the flag.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This call is not wrapped in try, so an exception from startActivity reaches the
            // caller.
            context.startActivity(intent)
        } else {
            if (qq != null) {
                qq.copyTextAndToast("已复制 QQ $qq")
            }
        }
    }

    /**
     * 跳转到qq群
     */
    @JvmStatic
    fun directToQqGroup(context: Context, groupNumber: String? = null): Boolean {
        // Returns false without any toast when no group number is given.
        if (groupNumber.isNullOrEmpty()) {
            return false
        }

        if (QqInstallChecker.isQqOrTimInstalled(context)) {
            val intent = Intent()
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$groupNumber")

            // Returns true only if startActivity returns without throwing.
            return try {
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        } else {
            ToastHelper.toast("请安装QQ客户端")
            return false
        }
    }
}
