/*
 * Shows the user's profile and lets the user open profile and mobile editing, bind or unbind QQ
 * and WeChat, and start account deletion. The profile comes from AccountSecurityViewModel and is
 * fetched again on every resume and after each BindQQEvent or BindWechatEvent. showProfile caches
 * it in profile, and the QQ and WeChat handlers read that cache, doing nothing until a profile has
 * arrived. QQ login runs through the injected Tencent and uiListener, WeChat through FAWXAPI, and
 * each hands its token or code with the user id to the view model.
 */
package com.selvavia.shell.login.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.lg.common.extensions.showAsCircle
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.viewmodel.event.LoadingEvent
import com.selvavia.shell.R
import com.selvavia.shell.data.Profile
import com.selvavia.shell.databinding.FragmentAccountSecurityBinding
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.login.event.BindQQEvent
import com.selvavia.shell.login.event.BindWechatEvent
import com.selvavia.shell.login.viewmodel.AccountSecurityViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.ixteren.fawx.FAWXAPI
import org.json.JSONObject

/**
 * 账号与安全: profile summary, mobile, QQ and WeChat binding, account deletion.
 */
@AndroidEntryPoint
class AccountSecurityFragment : Hilt_AccountSecurityFragment(0) {

    /**
     * Set by the superclass's inject() during onAttach, so it is ready before any click.
     */
    @Inject
    lateinit var tencent: Tencent

    private val viewModel by viewModels<AccountSecurityViewModel>()
    private lateinit var binding: FragmentAccountSecurityBinding
    /**
     * Built in onCreate; LoadingEvent shows it in the child fragment manager and hides it again.
     */
    private lateinit var loading: LoadingDialog
    /**
     * The last value given to showProfile, possibly null; it is the id source for every bind and
     * unbind call.
     */
    private var profile: Profile? = null

    /** The cancelled account is gone on the server: signed out here too, and this page closes. */
    private val deleteAccount = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a field because AndroidX requires registration before the fragment is
        // created. Any result other than RESULT_OK leaves the session and the page as they are.
        if (it.resultCode == Activity.RESULT_OK) {
            TokenRepository.clear()
            activity?.finish()
        }
    }

    private val uiListener = object : IUiListener {
        override fun onComplete(response: Any) {
            // With no cached profile the QQ response is dropped, since there is no user id to bind
            // it to.
            val userId = profile?.id ?: return
            viewModel.bindQQ((response as JSONObject).getString("access_token"), userId)
        }

        override fun onCancel() {
            showToast(getString(R.string.login_qq_login_cancel))
        }

        override fun onError(uiError: UiError?) {
            // The SDK's message is preferred; the generic failure string is used when uiError or
            // its message is null.
            showToast(uiError?.errorMessage ?: getString(R.string.login_qq_login_fail))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, not in a field initializer, because getString needs the fragment attached
        // to a context.
        loading = LoadingDialog.create(getString(R.string.login_loading_hint))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view; the 0
        // layout id given to the superclass does not supply this view.
        binding = FragmentAccountSecurityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("账号与安全")
        // Observers are tied to viewLifecycleOwner so they end with the view and are not stacked
        // again when it is recreated.
        viewModel.profile.observe(viewLifecycleOwner) { showProfile(it) }
        binding.tvEditProfile.setOnClickListener { IntentUtils.toChangeProfile(requireContext()) }
        binding.vPhone.setOnClickListener { IntentUtils.toEditMobile(requireContext()) }
        binding.vQq.setOnClickListener { onQQClick() }
        binding.vWechat.setOnClickListener { onWechatClick() }
        binding.vDeleteAccount.setOnClickListener { viewModel.navigateToDeleteAccountPage() }
        viewModel.deleteAccountDestination.observe(viewLifecycleOwner, EventObserver {
            deleteAccount.launch(IntentUtils.getDeleteAccountPage(requireContext()))
        })
        viewModel.error.observe(viewLifecycleOwner) { showToast(it.value.message) }
        // The when has no else, so event types other than these are ignored here.
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingEvent -> if (it.value) loading.show(childFragmentManager, null) else loading.dismiss()
                // A bind or unbind changed the profile, so it is fetched again.
                is BindQQEvent, is BindWechatEvent -> viewModel.requireProfile { p -> showProfile(p) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Profile and mobile may have been edited on the pages opened from here.
        viewModel.requireProfile { showProfile(it) }
    }

    private fun showProfile(p: Profile?) {
        // Stored even when null, so the click handlers stop using a stale profile; only the view
        // update is skipped.
        profile = p
        p ?: return
        binding.ivAvatar.showAsCircle(p.icon)
        binding.tvNickname.text = p.name
        binding.tvAccount.text = p.mobile
        binding.tvBindMobile.text = p.mobile
        binding.tvBindQq.text = p.qqUser?.nickname ?: "未绑定"
        binding.tvBindWechat.text = p.wechatUser?.nickname ?: "未绑定"
    }

    private fun onQQClick() {
        val p = profile ?: return
        if (p.qqUser == null) {
            tencent.login(requireActivity(), "all", uiListener)
        } else {
            DialogHelper.showDialog(requireContext(), "解除绑定", "确定解除QQ绑定？", confirmClickCallback = {
                viewModel.unbindQQ(p.id)
            })
        }
    }

    private fun onWechatClick() {
        val p = profile ?: return
        if (p.wechatUser != null) {
            DialogHelper.showDialog(requireContext(), "解除绑定", "确定解除微信绑定？", confirmClickCallback = {
                viewModel.unbindWechat(p.id)
            })
            return
        }
        if (!FAWXAPI.isWechatAppInstalled()) {
            showToast(getString(R.string.login_weixin_not_install))
            return
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = SendSMSCodeFragment.WECHAT_STATE
        }
        FAWXAPI.sendReq(req) {
            when (it.errCode) {
                // Only ERR_OK carries an auth code, hence the cast; p is the profile cached at
                // click time.
                BaseResp.ErrCode.ERR_OK -> viewModel.bindWechat((it as SendAuth.Resp).code, p.id)
                BaseResp.ErrCode.ERR_USER_CANCEL -> showToast(getString(R.string.login_wexin_login_cancel))
                BaseResp.ErrCode.ERR_AUTH_DENIED -> showToast(getString(R.string.login_weixin_login_auth_denied))
                else -> showToast(getString(R.string.login_weixin_login_fail))
            }
        }
    }

    private fun showToast(msg: String) {
        ToastHelper.showToast(requireContext(), msg)
    }
}
