/*
 * Base for screen fragments. After the framework's own handling, it passes view creation,
 * hide/show, user-visible-hint, resume and pause to the Sensors Data fragment tracker. It also
 * gives subclasses overridable hooks for back handling, an exit animation and a business id.
 */
package com.selvavia.core.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Defaults to false; subclasses override it to report a different result.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Defaults to 0, left for subclasses to override.
     */
    open fun getActivityExitAnimation(): Int {
        return 0
    }

    open fun getBusinessId(): String {
        return ""
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs after super, so the tracker sees the fragment with its view already
        // created.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * Replaces any existing arguments with the bundle and returns this fragment, so creation and
     * argument setup chain in one expression. Fragment rejects setArguments once its state is
     * saved, so call this before attaching.
     */
    fun with(bundle: Bundle): BaseFragment {
        arguments = bundle
        return this
    }
}
