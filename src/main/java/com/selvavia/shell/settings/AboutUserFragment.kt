/*
 * Support screen that shows the app version, the profile name and a text block with the device,
 * user, channel and version ids, and copies that block on a button press. The binding is inflated
 * in onCreateView, then read in onViewCreated and by the copy listener.
 */
package com.selvavia.shell.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.copyTextAndToast
import com.selvavia.App
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentAboutUserBinding

/**
 * Device and account ids for support, opened by a long press on the about page; the info can be
 * copied.
 */
class AboutUserFragment : BaseFragment(0) {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentAboutUserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAboutUserBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.setting_about)
        viewBinding.versionTv.text = getString(R.string.version_name2, App.appVersion)
        // A null profile leaves the name empty and the "user:" line with nothing after the colon.
        val profile = ProfileRepository.value()
        viewBinding.nameTv.text = profile?.name ?: ""
        viewBinding.infoTv.text = "device: ${App.deviceID}\nuser: ${profile?.id ?: ""}\nchannel: ${App.channel}\nversion: ${App.appVersion}"
        viewBinding.copyBtn.setOnClickListener {
            // Copies the text as it is displayed, so the clipboard gets exactly the block built
            // above.
            viewBinding.infoTv.text.toString().copyTextAndToast()
        }
    }
}
