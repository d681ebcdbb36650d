/*
 * Settings screen that connects each row of its layout to a navigation helper in IntentUtils,
 * shows the download folder path, and asks for confirmation before logging out. The account
 * security and logout rows are shown or hidden in onResume according to the login state, so they
 * update when the user comes back after logging in or out on another screen.
 */
package com.selvavia.shell.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.download.RDownloadManager
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentSettingsBinding

/**
 * 设置: account security and logout (logged in only), reservation reminder, download path,
 * contact, agreements and about.
 */
class SettingsFragment : BaseFragment(0) {

    /**
     * Assigned in onCreateView, then used by onViewCreated, the click listeners and onResume.
     */
    private lateinit var viewBinding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("设置")
        // Shows the folder that RDownloadManager stores downloads in.
        viewBinding.pathTv.text = RDownloadManager.PATH_TO_STORE
        viewBinding.accountSecurity.setOnClickListener {
            IntentUtils.toAccountSecurity(requireContext())
        }
        viewBinding.reservationContainer.setOnClickListener {
            IntentUtils.toReservationReminder(requireContext())
        }
        viewBinding.contactBtn.setOnClickListener {
            // The group key is passed to IntentUtils unchanged.
            IntentUtils.toQQGroup(requireContext(), "YOUR_QQ_GROUP_KEY")
        }
        viewBinding.regulationContainer.setOnClickListener {
            // The agreement and privacy rows both open a web page, and each title comes from a
            // string resource.
            IntentUtils.toWeb(
                requireContext(),
                "https://cdn.example/misc/user-agreement.html",
                R.string.protocol.toResString()
            )
        }
        viewBinding.privacyContainer.setOnClickListener {
            IntentUtils.toWeb(
                requireContext(),
                "https://cdn.example/misc/privacy.html",
                R.string.privacy.toResString()
            )
        }
        viewBinding.aboutContainer.setOnClickListener {
            IntentUtils.toAbout(requireContext())
        }
        // Logout runs only from the dialog's confirm callback. Once it completes, the host
        // activity is closed. The safe call skips finish if the fragment has already been detached
        // by then.
        viewBinding.logout.setOnClickListener {
            DialogHelper.showDialog(requireContext(), "提示", "确定退出登录？", confirmClickCallback = {
                TokenRepository.logout { activity?.finish() }
            })
        }
    }

    /**
     * Checked on every resume, not only when the view is created.
     */
    override fun onResume() {
        super.onResume()
        val login = TokenRepository.isUserLogin()
        // These rows are visible only while a user is logged in.
        viewBinding.accountSecurity.visibleIf(login)
        viewBinding.logout.visibleIf(login)
    }
}
