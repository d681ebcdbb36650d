/*
 * Shows the games whose updates the user has chosen to ignore, in a vertical list that switches to
 * an empty-state view when there are none. onCreate reads the source from the arguments,
 * onCreateView inflates the binding, and onViewCreated wires the adapter and starts collecting the
 * view model's ignoredUpdateGames flow. The adapter is given the source string, the fragment and
 * the same view model instance that feeds the list.
 */
package com.selvavia.shell.gamecenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.databinding.FragmentIgnoredUpdateGamesBinding
import com.selvavia.shell.gamecenter.downloadcenter.adapter.IgnoredUpdateGameAdapter
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.IgnoreUpdateGamesViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IgnoredUpdateGamesFragment : Hilt_IgnoredUpdateGamesFragment(0) {

    companion object {
        /**
         * Title passed to setTitle each time the view is created.
         */
        private const val TITLE_IGNORED_UPDATE = "已忽略的更新"
    }

    private lateinit var binding: FragmentIgnoredUpdateGamesBinding
    private val viewModel by viewModels<IgnoreUpdateGamesViewModel>()

    /**
     * Empty string until onCreate runs, so the adapter built in onViewCreated always sees the
     * value read from the arguments.
     */
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string both when the fragment has no arguments and when the
        // "key_source" key is absent.
        source = arguments?.getString("key_source", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any access before this point throws; onViewCreated depends on it
        // being set here.
        binding = FragmentIgnoredUpdateGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(TITLE_IGNORED_UPDATE)
        val adapter = IgnoredUpdateGameAdapter(source, this, viewModel)
        binding.rvGames.layoutManager = LinearLayoutManager(context)
        binding.rvGames.adapter = adapter
        // flowWithLifecycle follows the view lifecycle and pauses collection below STARTED,
        // restarting it on return; collectLatest cancels handling of an older list when a newer
        // one arrives.
        lifecycleScope.launch {
            viewModel.ignoredUpdateGames
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    // Toggle between the empty state and the list
                    if (it.isEmpty()) {
                        binding.gEmpty.visibleIf(true)
                        binding.rvGames.visibleIf(false)
                    } else {
                        binding.gEmpty.visibleIf(false)
                        binding.rvGames.visibleIf(true)
                        // The list is submitted only when it is non-empty; on an empty emission
                        // the adapter keeps its previous items and only visibility changes.
                        adapter.submitList(it)
                    }
                }
        }
    }

}
