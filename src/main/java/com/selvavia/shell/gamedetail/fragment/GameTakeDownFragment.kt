package com.selvavia.shell.gamedetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.databinding.FragmentGameTakeDownBinding

/**
 * Shown instead of the detail page for a game that is hidden, blocked, outdated or deleted; the
 * layout carries the notice, back leaves the page.
 */
class GameTakeDownFragment : BaseFragment(0) {

    private lateinit var binding: FragmentGameTakeDownBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameTakeDownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.defaultToolbarBackContainer.setOnClickListener { activity?.finish() }
        binding.backBtn.setOnClickListener { activity?.finish() }
    }
}
