/*
 * Uses the same layout and list wiring as the owned-games tab, but is backed by VaSpaceViewModel
 * and tagged with the TAB_NAME_VA_SPACE name, so the two tabs differ only in which view model
 * fills them.
 */
package com.selvavia.shell.gamecenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.databinding.FragmentGameCenterListBinding
import com.selvavia.shell.gamecenter.adapter.OwnedGameListAdapter
import com.selvavia.shell.gamecenter.viewmodel.VaSpaceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Game center tab listing the games downloaded into the game space.
 */
@AndroidEntryPoint
class VaSpaceFragment : Hilt_VaSpaceFragment() {

    private lateinit var binding: FragmentGameCenterListBinding
    /**
     * viewModels gives each fragment instance its own view model, created lazily on first access.
     */
    override val viewModel by viewModels<VaSpaceViewModel>()

    override fun initAdapter(): BaseListAdapter<DownloadEntity> {
        return OwnedGameListAdapter(GameCenterWrapperFragment.TAB_NAME_VA_SPACE, this, "游戏中心")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning the lateinit binding here is what makes emptyView and recyclerView usable;
        // reading either one earlier throws UninitializedPropertyAccessException.
        binding = FragmentGameCenterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val emptyView: View
        get() = binding.gEmpty

    override val recyclerView: RecyclerView
        get() = binding.rvGames
}
