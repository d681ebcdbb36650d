package com.selvavia.core.global

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Registered on an activity's fragment manager (recursively): gives every fragment's view the
 * same app-wide treatment as activities get, the grey mode when the settings ask for it.
 */
class GlobalFragmentLifecycleObserver : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        GlobalActivityLifecycleObserver.checkForGraying(v)
    }
}
