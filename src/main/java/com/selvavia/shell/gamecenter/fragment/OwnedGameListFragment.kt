/*
 * A game center list tab: the base class drives the list through the members overridden here, and
 * this fragment supplies the shared list layout, its view model, adapter, empty view and
 * RecyclerView. The binding exists only after onCreateView, so the emptyView and recyclerView
 * getters must not be read before it runs.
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
import com.selvavia.shell.gamecenter.viewmodel.OwnedGamesListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Game center tab listing the installed games that are not cloud-play.
 */
@AndroidEntryPoint
class OwnedGameListFragment : Hilt_OwnedGameListFragment() {

    private lateinit var binding: FragmentGameCenterListBinding
    override val viewModel by viewModels<OwnedGamesListViewModel>()

    override fun initAdapter(): BaseListAdapter<DownloadEntity> {
        // The adapter receives this tab's name constant, this fragment and a fixed label string.
        return OwnedGameListAdapter(GameCenterWrapperFragment.TAB_NAME_MY_GAME, this, "游戏中心")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameCenterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val emptyView: View
        get() = binding.gEmpty

    override val recyclerView: RecyclerView
        get() = binding.rvGames
}
