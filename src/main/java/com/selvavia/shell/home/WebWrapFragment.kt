/*
 * Hosts the in-app web page of a home tab. It reads the page settings from its arguments under the
 * "web_inapp" type, shows or hides a title toolbar according to them, and embeds a HomeWebFragment
 * that receives the same arguments. onCreate must build the configuration before onViewCreated
 * reads it, and onCreateView must inflate the binding first.
 */
package com.selvavia.shell.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentWebWrapBinding
import com.selvavia.shell.homepage.HomePageConfigure

class WebWrapFragment : BaseFragment(0) {

    private lateinit var binding: FragmentWebWrapBinding
    private lateinit var homePageConfigure: HomePageConfigure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it exists by the time onViewCreated checks uiType and title.
        homePageConfigure = HomePageConfigure.newInstance(
            arguments,
            "web_inapp"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebWrapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI type 3 shows the title bar
        if (homePageConfigure.uiType == 3) {
            binding.layoutTitle.toolbar.visibility = View.VISIBLE
            binding.layoutTitle.tvTitle.text = homePageConfigure.title
        } else {
            binding.layoutTitle.toolbar.visibility = View.GONE
        }

        val fragment: Fragment = HomeWebFragment()
        // Passing the same bundle lets the child read the page settings this fragment was given.
        fragment.arguments = arguments
        // replace clears any earlier child in the container when the view is recreated, and
        // commitAllowingStateLoss still commits after the state has been saved, at the cost of the
        // change possibly not being restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }
}
