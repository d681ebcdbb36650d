/*
 * Builds the About settings screen: it shows the app version, asks the shared AboutViewModel to
 * check for an update, and links to the agreement, privacy and registration pages. The update row
 * first reports that no newer version exists. Once update emits a non-null value, the row's text,
 * colour and click handler are replaced, so a click opens the update dialog and records when it
 * was shown. Long presses on the icon and on the user-info button reveal the channel and open a
 * user-info page.
 */
package com.selvavia.shell.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lg.common.extensions.observeNonNull
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.selvavia.App
import com.selvavia.core.common.UpdateHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentAboutBinding
import com.selvavia.shell.dialog.UpdateDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(0) {

    companion object {
        private const val SETTING_SOURCE = "设置页面"
        private const val ALREADY_LAST_VERSION = "当前已经是最新版本了"
        private const val REGISTRATION_URL = "https://beian.miit.gov.cn/"
    }

    private lateinit var viewBinding: FragmentAboutBinding
    /**
     * Scoped to the activity, so the update result is shared with other fragments of that activity
     * and outlives this fragment's view.
     */
    private val viewModel: AboutViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAboutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.setting_about)
        viewBinding.iconIv.setOnLongClickListener {
            ToastHelper.toast(App.channel)
            true
        }
        viewBinding.versionTv.text = getString(R.string.version_name2, App.appVersion)
        viewBinding.updateTv.text = getString(R.string.current_version_name, App.appVersion)
        // Default handler, which stays in place only until an update arrives; it logs the check
        // with false because no update was offered.
        viewBinding.updateTv.setOnClickListener {
            ToastHelper.toast(ALREADY_LAST_VERSION)
            LogUtils.logSettingUpdate(SETTING_SOURCE, false)
        }
        viewModel.checkUpdate()
        viewModel.update.observeNonNull(viewLifecycleOwner) { update ->
            viewBinding.updateTv.text = getString(R.string.find_new_version, update.version)
            // toColor resolves the resource against the context; passing R.color.themeText
            // straight to setTextColor would treat the resource id as a raw colour value.
            viewBinding.updateTv.setTextColor(R.color.themeText.toColor(requireContext()))
            viewBinding.updateTv.setOnClickListener {
                UpdateDialogFragment.show(requireContext(), update)
                UpdateHelper.recordLastShownUpdateDialogTime(update)
                LogUtils.logSettingUpdate(SETTING_SOURCE, true)
            }
        }

        viewBinding.regulationContainer.setOnClickListener {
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

        viewBinding.userInfoBtn.setOnLongClickListener {
            IntentUtils.toAboutUserInfoPage(requireContext())
            true
        }

        viewBinding.tvRegistrationNumber.setOnClickListener {
            IntentUtils.toWebOutSide(requireContext(), REGISTRATION_URL)
        }
    }
}
