/*
 * Base screen for a paged list. It inflates a shared layout, creates the subclass adapter and
 * observes the view model's LiveData, then starts the first load. The page load state switches
 * between loading, empty, failure and content panes. The load-more state goes to the adapter
 * footer, and a refresh-finished event stops the swipe spinner. As the adapter's load-more
 * listener, it forwards loadMore and retry to the view model.
 */
package com.selvavia.core.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.EventObserver
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentBaseListBinding

abstract class BaseListFragment<T> : BaseFragment(0), BaseListAdapter.OnLoadMoreListener {

    abstract val viewModel: BaseListViewModel<T>

    open fun hasShadow(): Boolean = true

    /**
     * Assigned in initView, which must run before initViewModel because the observers use it.
     */
    protected lateinit var adapter: BaseListAdapter<T>

    protected lateinit var binding: FragmentBaseListBinding

    abstract fun initAdapter(): BaseListAdapter<T>

    open fun isSuccessfully() {
        binding.swiperefresh.visibility = View.VISIBLE
        binding.pgListLoading.visibility = View.GONE
        binding.layoutError.root.visibility = View.GONE
    }

    open fun isFailure() {
        binding.swiperefresh.visibility = View.GONE
        binding.pgListLoading.visibility = View.GONE
        binding.layoutError.root.visibility = View.VISIBLE
        binding.layoutError.ivError.setImageResource(R.drawable.ic_page_error)
        binding.layoutError.tvError.setText(R.string.net_work_error_tips)
    }

    /**
     * The retry button on the empty pane reloads the first page.
     */
    open fun isEmpty() {
        binding.swiperefresh.visibility = View.GONE
        binding.pgListLoading.visibility = View.GONE
        binding.layoutError.root.visibility = View.VISIBLE
        binding.layoutError.ivError.setImageResource(R.drawable.ic_page_empty)
        binding.layoutError.tvError.setText(R.string.no_more_content)
        binding.layoutError.btnError.setOnClickListener {
            viewModel.loadData()
        }
    }

    open fun isLoading() {
        binding.swiperefresh.visibility = View.GONE
        binding.pgListLoading.visibility = View.VISIBLE
        binding.layoutError.root.visibility = View.GONE
    }

    /**
     * Pull-to-refresh goes to the view model, and finishedRefresh later clears the spinner.
     */
    open fun initView() {
        adapter = initAdapter()
        binding.vShadow.isVisible = hasShadow()
        binding.swiperefresh.setOnRefreshListener {
            viewModel.pullToRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentBaseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    open fun initViewModel() {
        viewModel.pageStateUi.loadState.observe(viewLifecycleOwner) { pageState ->
            when {
                // Only the first matching check runs, so loading takes priority over the other
                // states.
                pageState.isLoading() -> {
                    this@BaseListFragment.isLoading()
                }

                pageState.isEmpty() -> {
                    this@BaseListFragment.isEmpty()
                }

                pageState.isFailure() -> {
                    this@BaseListFragment.isFailure()
                }

                pageState.isSuccessfully() -> {
                    this@BaseListFragment.isSuccessfully()
                }
            }
        }

        viewModel.loadMoreStateUi.loadState.observe(viewLifecycleOwner, EventObserver {
            // No needPost is needed because LiveData observers are called on the main thread.
            adapter.updateLoadMoreStatus(it)
        })
        viewModel.finishedRefresh.observe(viewLifecycleOwner, EventObserver {
            binding.swiperefresh.isRefreshing = false
        })
        // Each new list is diffed by the ListAdapter against the one currently shown.
        viewModel.data.observe(viewLifecycleOwner) { list ->
            submitList(list)
        }
        // The first load is started last, so every observer is already registered when results
        // arrive.
        viewModel.loadData()
    }

    open fun submitList(data: List<T>) {
        adapter.submitList(data)
    }

    /**
     * These two overrides are called by the adapter footer: loadMore on scroll, retry on tap in
     * the failed state.
     */
    override fun loadMore() {
        viewModel.loadMore()
    }

    override fun retry() {
        viewModel.retry()
    }

}
