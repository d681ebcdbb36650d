/*
 * Builds a dialog that is not cancelable and ignores outside touches, and sends the back key to an
 * overridable onBack. show skips the call once the manager's state is saved, and re-shows a
 * fragment already under the tag. Otherwise it sets DialogFragment's private shown flags by
 * reflection and adds the fragment with state loss allowed. Lifecycle callbacks forward to
 * FragmentTrackHelper after super. The companion unwraps a context to find its hosting activity.
 */
package com.selvavia.core.base

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.lg.common.R
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.ClickGuard
import com.selvavia.core.common.utils.DialogHelper
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class BaseDialogFragment<VB : ViewBinding>(@LayoutRes contentLayoutId: Int) :
    DialogFragment(contentLayoutId) {
    /**
     * Style used by onCreateDialog. A subclass must change it before the dialog is created for it
     * to apply.
     */
    protected var themeRes = R.style.DialogWindowTransparent

    /**
     * True only from onResume until onPause.
     */
    fun isSafeFragment(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    protected abstract val viewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建弹窗，返回键交由 onBack 处理
        val dialog = Dialog(requireContext(), themeRes)
        // 设置点击外部不消失
        dialog.setCanceledOnTouchOutside(false)
        // Only the back key reaches onBack, and not while ClickGuard.isFastClick() is true.
        // onBack's result tells the dialog whether the key was consumed.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !ClickGuard.isFastClick()) {
                onBack()
            } else false
        }
        dialog.setCancelable(false)
        DialogHelper.checkForGraying(dialog)
        return dialog
    }

    /**
     * The default false leaves the key unconsumed. Because the dialog is not cancelable, it stays
     * open.
     */
    open fun onBack(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) {
            return
        }
        // When a fragment already holds this tag, that fragment is shown and this instance is
        // never added.
        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null) {
            val ft = manager.beginTransaction()
            ft.show(fragment)
            ft.commitAllowingStateLoss()
        } else {
            try {
                // These set the same fields DialogFragment.show sets before adding itself. A
                // failure is only printed, and the add below still happens.
                val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                mDismissed.isAccessible = true
                mDismissed[this] = false
                val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                mShownByMe.isAccessible = true
                mShownByMe[this] = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    fun toast(@StringRes rid: Int) {
        ToastHelper.toast(getString(rid))
    }

    fun toast(msg: String?) {
        // Null is shown as an empty string.
        ToastHelper.toast(msg ?: "")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
    companion object{
        /**
         * Follows baseContext links. For example, a ContextThemeWrapper around an
         * AppCompatActivity returns that activity, while an application context ends in null.
         */
        fun getValidActivity(context: Context): AppCompatActivity? {
            return if (context is AppCompatActivity) {
                context
            } else if (context is ContextWrapper) {
                getValidActivity(context.baseContext)
            } else null
        }

    }
}
