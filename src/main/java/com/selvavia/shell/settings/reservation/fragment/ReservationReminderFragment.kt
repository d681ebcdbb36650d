/*
 * Reservation settings screen that sets the reservation title and routes to one of two reminder
 * screens. The mobile row opens the mobile reminder and the WeChat row the WeChat reminder, both
 * through IntentUtils with the fragment's context.
 */
package com.selvavia.shell.settings.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentReservationReminderBinding

class ReservationReminderFragment: BaseFragment(0) {
    private lateinit var viewBinding: FragmentReservationReminderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        viewBinding = FragmentReservationReminderBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.setting_reservation)

        val viewBinding = this.viewBinding

        viewBinding.rvMobileReminder.setOnClickListener {
            // requireContext throws if the fragment has been detached by the time the click is
            // handled.
            IntentUtils.toMobileReminder(requireContext())
        }
        viewBinding.rvWechatReminder.setOnClickListener {
            IntentUtils.toWechatReminder(requireContext())
        }
    }
}
