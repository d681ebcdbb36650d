/*
 * Lets the user edit the stored reminder mobile number. The input is prefilled from SPUtils under
 * the key "last_reserved_mobile", and the toolbar option validates the trimmed entry, saves it
 * under the same key and closes the activity. An entry failing RegexUtils.isMobile shows a toast
 * and leaves both the stored value and the screen unchanged.
 */
package com.selvavia.shell.settings.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.RegexUtils
import com.lg.common.utils.SPUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentMobileReminderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MobileReminderFragment : Hilt_MobileReminderFragment(0)  {
    private lateinit var viewBinding: FragmentMobileReminderBinding

    /**
     * Reader and writer share one key, so a saved number is what the next opening prefills.
     */
    private fun getMobile() = SPUtils.getString("last_reserved_mobile")

    private fun setMobile(value: String) = SPUtils.setString("last_reserved_mobile", value)

    private fun showToast(msg: String) =
        ToastHelper.showToast(requireContext(), msg)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMobileReminderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = this.viewBinding

        val defaultMobile = getMobile()
        viewBinding.etMobileInput.setText(defaultMobile)
        // Moves the cursor to the end of the prefilled text; an 11-character stored value puts it
        // at index 11.
        viewBinding.etMobileInput.setSelection(defaultMobile.length)

        // Back closes the activity without saving, so any edit in the field is discarded.
        viewBinding.defaultToolbarBackContainer.setOnClickListener {
            activity?.finish()
        }
        viewBinding.defaultToolbarOption.setOnClickListener {
            // Trimming before validation means an entry padded with spaces is checked and stored
            // without them.
            val inputMobile = viewBinding.etMobileInput.text.trim().toString()
            if (!RegexUtils.isMobile(inputMobile)) {
                showToast(R.string.mobile_reminder_wrong_mobile_format_hint.toResString())
                return@setOnClickListener
            }

             setMobile(inputMobile)
            activity?.finish()
        }
    }
}
