/*
 * Builds the profile tab screen: it inflates the layout through view binding, wires each entry row
 * to a navigation call in IntentUtils (some also log a tracking event), and shows the user's
 * profile. Display is driven by the profile LiveData from MeViewModel, observed against the view
 * lifecycle. A null profile resets the header to placeholder texts and avatar. A non-null one
 * fills nickname and signature, then hands the avatar to showAvatar, which picks between a
 * review-state badge and the real circular image.
 */
package com.selvavia.shell.home.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.lg.common.extensions.showAsCircle
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.data.Profile
import com.selvavia.shell.databinding.FragmentMeBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MeFragment: Hilt_MeFragment() {

    companion object {
        /**
         * Source label passed to the login flow and to game center logging, so those paths can
         * tell the request came from this screen.
         */
        const val SOURCE = "我的"
    }

    private val viewModel: MeViewModel by viewModels()

    /**
     * Assigned in onCreateView and never cleared here, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root into container
        // itself.
        viewBinding = FragmentMeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.vSetting.setOnClickListener {
            IntentUtils.toSettings(it.context)
            LogUtils.logSetting()
        }

        viewBinding.tvShareApp.setOnClickListener {
            DialogHelper.showAppShareDialog(it.context)
        }

        viewBinding.tvGameCenter.setOnClickListener {
            IntentUtils.toGameCenter(it.context)
            LogUtils.logGameCenter(SOURCE)
        }

        // The login check runs at click time rather than at binding time, so the same header
        // follows login-state changes without being rebound.
        viewBinding.clLoginOrEdit.setOnClickListener {
            if (TokenRepository.isUserLogin()) {
                IntentUtils.toChangeProfile(requireContext())
            } else {
                IntentUtils.toLogin(
                    requireContext(),
                    TokenRepository.ToLoginData(SOURCE)
                )
            }
        }

        viewBinding.tvRealNameAuthentication.setOnClickListener {
            IntentUtils.toPersonalCertification(requireContext(), "主动认证")
            DataTrackHelper.wrapVerificationPage(null)
        }
        viewBinding.tvVaProtect.setOnClickListener {
            IntentUtils.toFlashPlayProtection(requireContext())
            LogUtils.logFlashPlayProtectionClicked()
        }

        viewBinding.tvMyAppointed.setOnClickListener {
            IntentUtils.toMyAppointedPage(requireContext())
        }

        // Observing with viewLifecycleOwner ties the subscription to this view instance, so a
        // recreated view does not leave earlier observers writing to a dead binding.
        viewModel.profile.observe(viewLifecycleOwner) {
            if (it == null) {
                viewBinding.tvNickname.text = resources.getString(R.string.no_nickname)
                viewBinding.tvSignature.text = resources.getString(R.string.click_to_login)
                viewBinding.ivAvatar.setImageResource(R.drawable.ic_avatar_placeholder)
                viewBinding.tvAvatarStatus.visibility = View.GONE
                // Returning early skips showAvatar, which takes a non-null Profile.
                return@observe
            }
            viewBinding.tvNickname.text = it.name
            // let only provides an expression block here; its fragment receiver is ignored and it
            // still means the profile. Example: introduce null or "" gives the no_signature text,
            // while "hi" gives 简介：hi.
            viewBinding.tvSignature.text = let { _ ->
                if (it.introduce.isNullOrEmpty()) {
                    resources.getString(R.string.no_signature)
                } else {
                    "简介：${it.introduce}"
                }
            }
            showAvatar(it)
        }

        viewBinding.tvApkClean.setOnClickListener {
            IntentUtils.toCleanPage(requireContext())
        }
    }

    /**
     * Chooses the avatar from iconAudit. "pending" and "fail" both show the review placeholder
     * with a visible badge whose text, colour and background differ per state. Any other value,
     * null included, loads icon as a circle and hides the badge. Colours and drawables resolve
     * against the activity theme, or with no theme when activity is null.
     */
    private fun showAvatar(profile: Profile) {
        if (profile.iconAudit == "pending" || profile.iconAudit == "fail") {
            viewBinding.ivAvatar.setImageResource(R.drawable.ic_avatar_review)
            viewBinding.tvAvatarStatus.visibility = View.VISIBLE
            if (profile.iconAudit == "pending") { // 审核中
                viewBinding.tvAvatarStatus.text = "头像审核中"
                viewBinding.tvAvatarStatus.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorAvatarReviewTextAutomatic,
                        activity?.theme
                    )
                )
                viewBinding.tvAvatarStatus.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_avatar_review_automatic,
                    activity?.theme
                )
            } else if (profile.iconAudit == "fail") { // 被驳回
                viewBinding.tvAvatarStatus.text = "头像违规"
                viewBinding.tvAvatarStatus.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.colorAvatarReviewTextRejected,
                        activity?.theme
                    )
                )
                viewBinding.tvAvatarStatus.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_avatar_review_rejected,
                    activity?.theme
                )
            }
        } else { // 审核通过
            viewBinding.ivAvatar.showAsCircle(profile.icon)
            viewBinding.tvAvatarStatus.visibility = View.GONE
        }
    }

}
