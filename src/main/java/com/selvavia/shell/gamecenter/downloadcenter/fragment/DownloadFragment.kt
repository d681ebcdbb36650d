/*
 * Shows the games being downloaded in a RecyclerView, or an empty view when there are none. The
 * source string given to newInstance travels through the fragment arguments to onCreate and then
 * into the adapter in onViewCreated. While the view is STARTED, it collects the view model's
 * downloadingList, and each non-empty list marks the games as seen and is submitted to the
 * adapter.
 */
package com.selvavia.shell.gamecenter.downloadcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.visibleIf
import com.selvavia.shell.databinding.FragmentGameCenterListBinding
import com.selvavia.shell.gamecenter.downloadcenter.adapter.DownloadAdapter
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadFragment: Hilt_DownloadFragment() {

    private val viewModel by viewModels<DownloadViewModel>()
    private lateinit var adapter: DownloadAdapter
    private lateinit var binding: FragmentGameCenterListBinding
    /**
     * Stays empty if no source argument was supplied.
     */
    private var source: String = ""

    companion object {
        private const val KEY_SOURCE = "key_source"
        /**
         * Keeping source in the arguments Bundle lets it survive fragment recreation, which a
         * constructor parameter would not.
         */
        fun newInstance(source: String): DownloadFragment = DownloadFragment().apply {
            arguments = Bundle().apply { putString(KEY_SOURCE, source) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string both when arguments is null and when the key is missing.
        source = arguments?.getString(KEY_SOURCE, "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGameCenterListBinding.inflate(inflater, container, false).also {
        // Kept for onViewCreated; being lateinit, reading it before onCreateView throws.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DownloadAdapter(source, this)
        binding.rvGames.layoutManager = LinearLayoutManager(context)
        binding.rvGames.adapter = adapter
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view starts again, so a stopped
            // view is not updated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadingList.collectLatest {
                    if (it.isEmpty()) {
                        binding.gEmpty.visibleIf(true)
                        binding.rvGames.visibleIf(false)
                    } else {
                        // Runs on every non-empty emission, not only the first.
                        viewModel.updateGamesToSeen()
                        binding.gEmpty.visibleIf(false)
                        binding.rvGames.visibleIf(true)
                        adapter.submitList(it)
                    }
                }
            }
        }
    }
}
