/*
 * Static guide screen: it inflates the MIUI guide layout and sets the toolbar title, and keeps no
 * binding or other state.
 */
package com.selvavia.shell.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.databinding.FragmentLayoutMiuiGuideBinding

/**
 * Guide for turning off MIUI optimisation, opened from the MIUI detection dialog.
 */
class MIUIOptFragment : BaseFragment(0) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not stored because nothing in the layout is touched after inflation.
        return FragmentLayoutMiuiGuideBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is a literal string, not a resource.
        setTitle("关闭MIUI优化")
    }
}
