/*
 * Shows the games that have updates and a link to the ignored updates, driven by two flows from
 * UpdateViewModel. The source string comes in through the arguments bundle, is read in onCreate,
 * and is passed to both the adapter and the ignored-updates page. Once the view exists, the list
 * flow switches between the empty-state group and the RecyclerView, and the count flow hides or
 * labels the ignored-updates text.
 */
package com.selvavia.shell.gamecenter.downloadcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentUpdateBinding
import com.selvavia.shell.gamecenter.downloadcenter.adapter.UpdateAdapter
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment(0) {

    companion object {
        /**
         * The source is stored under "key_source", the same key onCreate reads, so both places
         * must change together.
         */
        fun newInstance(source: String): UpdateFragment {
            val bundle = Bundle().apply {
                putString("key_source", source)
            }
            return UpdateFragment().apply {
                arguments = bundle
            }
        }
    }

    private val viewModel: UpdateViewModel by viewModels()

    private lateinit var binding: FragmentUpdateBinding

    /**
     * Stays empty until onCreate runs, and must be set before onViewCreated builds the adapter.
     */
    private var source: String = ""

    private lateinit var adapter: UpdateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give an empty string.
        source = arguments?.getString("key_source", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UpdateAdapter(source, this, viewModel)
        binding.rvGames.layoutManager = LinearLayoutManager(context)
        binding.rvGames.adapter = adapter

        binding.tvIgnoredUpdate.setOnClickListener {
            IntentUtils.toIgnoredUpdatePage(requireContext(), source)
        }

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts after a stop;
            // each collector gets its own child launch because collecting one flow never returns
            // and would block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.updatableList.collectLatest {
                        // An empty list is not submitted, so the hidden adapter keeps its previous
                        // items.
                        if (it.isEmpty()) {
                            binding.gEmpty.visibleIf(true)
                            binding.rvGames.visibleIf(false)
                        } else {
                            // Runs on every non-empty emission, so games are marked as seen each
                            // time the list changes while visible.
                            viewModel.updateUpdatableGamesToSeen()
                            binding.gEmpty.visibleIf(false)
                            binding.rvGames.visibleIf(true)
                            adapter.submitList(it)
                        }
                    }
                }
                launch {
                    viewModel.ignoredUpdateCount.collectLatest {
                        // For example, a count of 3 shows the text formatted from
                        // R.string.ignored_updates with 3.
                        if (it == 0) {
                            binding.tvIgnoredUpdate.visibility = View.GONE
                        } else {
                            binding.tvIgnoredUpdate.visibility = View.VISIBLE
                            binding.tvIgnoredUpdate.text = getString(R.string.ignored_updates, it)
                        }
                    }
                }
            }
        }
    }
}
