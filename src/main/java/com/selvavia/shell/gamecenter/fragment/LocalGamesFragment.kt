/*
 * Lists locally held games by filling in the hooks of BaseDownloadFragment for LocalGamesBean
 * items. It supplies the view model, an adapter built around this fragment, and the empty view and
 * RecyclerView taken from the inflated binding, while the generic base class owns everything else.
 * It declares only the hook members and onCreateView.
 */
package com.selvavia.shell.gamecenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.shell.databinding.FragmentGameCenterListBinding
import com.selvavia.shell.gamecenter.LocalGamesBean
import com.selvavia.shell.gamecenter.adapter.LocalGamesAdapter
import com.selvavia.shell.gamecenter.viewmodel.LocalGamesViewModel

class LocalGamesFragment : BaseDownloadFragment<LocalGamesBean, LocalGamesViewModel>() {

    private lateinit var binding: FragmentGameCenterListBinding
    override val viewModel by viewModels<LocalGamesViewModel>()

    override fun initAdapter(): BaseListAdapter<LocalGamesBean> {
        // The adapter is given this fragment; a new instance is made on each call.
        return LocalGamesAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view getters below read this binding, so they are valid only after onCreateView has
        // run.
        binding = FragmentGameCenterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resolved on each access rather than cached, so it follows the binding set in onCreateView.
     */
    override val emptyView: View
        get() = binding.gEmpty

    override val recyclerView: RecyclerView
        get() = binding.rvGames
}
