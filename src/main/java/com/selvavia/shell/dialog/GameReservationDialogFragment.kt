/*
 * Shows a fixed-width dialog that takes a reservation contact either as a typed mobile number or
 * through a WeChat binding check. It then passes the account and a channel tag, "sms" or "wechat",
 * to the caller's callback. The callback reaches the fragment only through show and is held in a
 * plain field. The mobile field is prefilled from the last stored number, or from the observed
 * profile when none is stored. The WeChat check runs on an IO thread and its reply is handled on
 * the main thread.
 */
package com.selvavia.shell.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.dip2px
import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.RegexUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.R
import com.selvavia.shell.data.WechatBind
import com.selvavia.shell.databinding.DialogGameReservationBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class GameReservationDialogFragment :
    Hilt_GameReservationDialogFragment(R.layout.dialog_game_reservation) {

    companion object {

        const val key = "game"

        @JvmStatic
        fun show(context: Context, callback: ((account: String, channel: String) -> Unit)?) {
            val activity = BaseDialogFragment.getValidActivity(context) ?: return
            GameReservationDialogFragment().apply { mCallback = callback }
                .show(activity.supportFragmentManager, GameReservationDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Held only in memory and never put into the arguments bundle, which is why onViewCreated
     * checks it for null.
     */
    private var mCallback: ((account: String, channel: String) -> Unit)? = null

    override val viewBinding: DialogGameReservationBinding by viewBinding(DialogGameReservationBinding::bind)

    private fun reserveByMobile() {
        // Trimmed before validation, so surrounding spaces neither fail the format check nor reach
        // the callback.
        val text = viewBinding.mobileEt.text.trim().toString()
        if (text.isEmpty()) {
            ToastHelper.showToast(requireContext(), "手机号码不能为空")
            return
        }
        if (!RegexUtils.isMobile(text)) {
            ToastHelper.showToast(requireContext(), "请输入正确的手机格式")
            return
        }
        // Dismisses before invoking the callback, which still runs afterwards because it is read
        // from the field.
        dismissAllowingStateLoss()
        mCallback?.invoke(text, "sms")
    }

    @SuppressLint("CheckResult")
    private fun reserveByWechat() {
        // Gets the API service from the application-level Hilt entry point rather than from an
        // injected field.
        val entryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
        // The bind check is keyed by the device ID, not by anything typed into the dialog.
        entryPoint.apiService().checkIsWechatBind(App.deviceID)
            .subscribeOn(
                io.reactivex.schedulers.Schedulers.io(),
            )
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
            ).subscribe(
                object : Response<WechatBind>() {
                    override fun onFailure(error: NetworkError) {
                        // The reply can arrive after the dialog is gone. requireContext would
                        // throw then, so the handler returns early.
                        if (!isAdded) return
                        // Error code 404001 leads to the WeChat reminder screen, the same as an
                        // unbound result. Any other error falls through to the base Response
                        // handling.
                        if (error.code == 404001) {
                            IntentUtils.toWechatReminder(requireContext())
                        } else {
                            super.onFailure(error)
                        }
                    }

                    override fun onSuccess(data: WechatBind) {
                        if (!isAdded) return
                        // Both the notify flag and a non-empty union ID are required. Here the
                        // callback runs before dismissal, the reverse of the mobile path.
                        if (data.notify && data.unionId.isNotEmpty()) {
                            mCallback?.invoke(data.unionId, "wechat")
                            dismissAllowingStateLoss()
                        } else {
                            IntentUtils.toWechatReminder(requireContext())
                        }
                    }
                },
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also {
                // 300 is converted from dp to pixels for the width, and the height wraps the
                // content.
                it.window?.setLayout(300F.dip2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated after a rotation or process death, the dialog has lost the callback that
        // reserves, so it closes rather than take a reservation it would drop.
        if (mCallback == null) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding.apply {
            headerContainer.titleTv.text = "预约提醒"
            headerContainer.closeIv.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // A stored number takes precedence, and the profile is observed only when nothing is
            // stored. Each profile emission overwrites the field, and a null profile or mobile
            // clears it to "".
            val reservedMobile = SPUtils.getString("last_reserved_mobile")
            if (reservedMobile.isNotEmpty()) {
                mobileEt.setText(reservedMobile)
            } else {
                ProfileRepository.get().observe(viewLifecycleOwner) {
                    val realMobile = it?.mobile ?: ""
                    mobileEt.setText(realMobile)
                }
            }
            reserveTv.setOnClickListener {
                reserveByMobile()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            wechatTv.setOnClickListener {
                reserveByWechat()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
