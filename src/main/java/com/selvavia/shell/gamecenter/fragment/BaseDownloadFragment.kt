/*
 * Base for fragments that show a list from a view model and switch between the list and an empty
 * view. When the view is created, it builds the adapter and sets up the RecyclerView. While the
 * view is at least STARTED, two collectors run. One passes the wrapper view model's download list
 * into `viewModel.updateData`. The other draws `viewModel.data`. Subclasses provide the view
 * model, the adapter factory and both views, and these must be usable by the time `onViewCreated`
 * runs.
 */
package com.selvavia.shell.gamecenter.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.shell.gamecenter.viewmodel.BaseGameCenterViewModel
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDownloadFragment<T, VM : BaseGameCenterViewModel<T>> :
    BaseFragment(0) {

    abstract val viewModel: VM

    /**
     * Assigned only in `initView`, so reading it before `onViewCreated` throws.
     */
    protected lateinit var adapter: BaseListAdapter<T>

    abstract fun initAdapter(): BaseListAdapter<T>

    protected abstract val recyclerView: RecyclerView

    protected abstract val emptyView: View

    private fun initView() {
        adapter = initAdapter()
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    open fun onLoadEmpty() {
        emptyView.visibleIf(true)
        recyclerView.visibleIf(false)
    }

    /**
     * Each new list is handed to `submitList`, which replaces the one shown before.
     */
    open fun onLoadSuccessfully(data: List<T>) {
        emptyView.visibleIf(false)
        recyclerView.visibleIf(true)
        adapter.submitList(data)
    }

    // Shared with the parent fragment when there is one
    open val parentViewModel: GameCenterWrapperViewModel? by viewModels<GameCenterWrapperViewModel>(
        ownerProducer = { parentFragment ?: this }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // When `parentViewModel` is null, this coroutine finishes at once and nothing
                    // feeds `updateData`.
                    parentViewModel?.downloadList?.collectLatest {
                        viewModel.updateData(it)
                    }
                }
                launch {
                    viewModel.data.collectLatest {
                        // An empty list shows `emptyView`. For example, `[]` goes to
                        // `onLoadEmpty`, while `[a, b]` hides the empty view and submits both
                        // items.
                        if (it.isEmpty()) {
                            onLoadEmpty()
                        } else {
                            onLoadSuccessfully(it)
                        }
                    }

                }
            }
        }

    }
}
