/*
 * Binds a ListViewModel's three LiveData streams (refresh status, load-more status and item list)
 * to a RecyclerView, a pull-to-refresh widget, a centred loading view and an error panel. The view
 * model and adapter are built in onCreate, before any view exists, and the first load may start
 * there. Views are looked up and observers attached in onViewCreated, so every view field is
 * usable only after that. Further pages are requested from two places: a scroll listener that
 * fires when the last row is visible and scrolling stops, and a check after each list update that
 * tops up short lists. The refresh widget may be either a SwipeRefreshLayout or a
 * SmartRefreshLayout, and the code checks its runtime type before each use.
 */
package com.selvavia.core.paging

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lg.common.R
import com.lg.common.paging.ListAdapter
import com.lg.common.paging.ListViewModel
import com.lg.common.paging.LoadingStatus
import com.lg.common.runOnUiThread
import com.lg.common.runViewOnUiThread
import com.lg.common.toast.ToastHelper
import com.lg.common.widget.FixedLinearLayoutManager
import com.selvavia.core.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Deprecated("由于此类设计耦合性严重，弃用;如果需要实现通用的列表页，请使用 {@link BaseListFragment}")
abstract class ListFragment<LD, ILD : Any>(
    @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Key under which the layout manager's scroll state is saved in onSaveInstanceState and
         * read back in onViewCreated.
         */
        const val SAVED_RECYCLER_VIEW_STATE =
            "saved_recycler_view_state"
        /**
         * Label for the error button on both the no-content panel and the no-internet panel.
         */
        const val ERROR_BUTTON_REFRESH = "刷新"
    }

    protected lateinit var mRecyclerView: RecyclerView
    /**
     * Typed as View because it can be either refresh widget; each use checks the type before
     * casting.
     */
    protected lateinit var mSwipeRefreshLayout: View
    protected lateinit var mErrorTv: TextView
    protected lateinit var mErrorBtn: TextView
    protected lateinit var ivError: ImageView
    protected lateinit var mErrorContainer: View
    protected lateinit var mLoadingView: View
    /**
     * Assigned in onCreate, so the observers added in onViewCreated can rely on it.
     */
    protected lateinit var mListViewModel: ListViewModel<LD, ILD>
    protected lateinit var mListAdapter: ListAdapter<ILD>

    /**
     * Called once from onCreate, before the view exists.
     */
    abstract fun provideViewModel(): ListViewModel<LD, ILD>
    abstract fun provideAdapter(): ListAdapter<ILD>

    /**
     * Hook run for each non-empty list, before that list is handed to the adapter through
     * submitList.
     */
    open fun showData() {}

    // 是否自动加载数据
    protected open fun isLoadAutomatically(): Boolean {
        // Returning false skips initialLoad in onCreate, leaving the subclass to start loading,
        // for example through initLoad.
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mListViewModel = provideViewModel()
        mListAdapter = provideAdapter()
        // A retry from the adapter asks for the next page through loadMore; it does not refresh
        // the whole list.
        mListAdapter.setRetryCallback(object : ListAdapter.RetryCallback {
            override fun retry() {
                mListViewModel.loadMore()
            }
        })
        // Loading can begin before any view exists; LiveData observed later in onViewCreated still
        // delivers the latest value.
        if (isLoadAutomatically()) {
            mListViewModel.initialLoad()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These seven views come from several resource classes; if any id is missing from the
        // layout, the !! throws.
        mRecyclerView = view.findViewById<RecyclerView>(com.lg.download.R.id.recyclerview)!!
        mSwipeRefreshLayout = view.findViewById<View>(com.lg.download.R.id.swiperefresh)!!
        mLoadingView = view.findViewById<View>(com.lg.download.R.id.pg_list_loading)!!
        mErrorContainer = view.findViewById<View>(R.id.container_error)!!
        mErrorTv = view.findViewById<TextView>(com.lg.download.R.id.tv_error)!!
        mErrorBtn = view.findViewById<TextView>(com.lg.download.R.id.btn_error)!!
        ivError = view.findViewById<ImageView>(com.selvavia.shell.R.id.iv_error)!!
        // Observers are bound to viewLifecycleOwner, so they detach with the view and are added
        // again when the view is recreated.
        mListViewModel.refreshStatus.observe(
            viewLifecycleOwner
        ) { status ->
            when (status?.status) {
                LoadingStatus.Status.INITIAL -> {}
                LoadingStatus.Status.ERROR -> {
                    hideRefreshLayout(false)
                    hideLoadingProgressBar()
                    // The message is toasted whether or not the error panel ends up showing.
                    showRefreshError(status.message.orEmpty())
                    //如果已有旧数据，下拉刷新失败，要再次展示错误页，
                    if (mListAdapter.dataList.isNotEmpty()) {
                        // Clearing the adapter before the errorType check lets the empty-adapter
                        // tests below show the panel again after a failed pull-to-refresh,
                        // provided itemCount follows dataList.
                        mListAdapter.dataList.clear()
                        mListAdapter.notifyDataSetChanged()
                    }
                    when (status.errorType) {
                        //网络连接超时，显示错误页，并修改错误文字
                        LoadingStatus.ErrorType.CONNECT_TIMEOUT ->
                            showConnectTimeOutError()
                        // Unlike a timeout, which always shows its panel, these two show it only
                        // when the adapter is empty; any other error type only toasts.
                        LoadingStatus.ErrorType.UNKNOWN, LoadingStatus.ErrorType.NO_INTERNET_CONNECTION ->
                            if (mListAdapter.itemCount == 0) {
                                showNoInternetError()
                            }
                        else -> {}
                    }
                }
                LoadingStatus.Status.LOADING -> {
                    // Runs first so that a panel left over from an earlier error disappears once a
                    // retry starts.
                    hideError()
                    // For SwipeRefreshLayout, the centered loading view is skipped while its own
                    // pull indicator is refreshing, so two spinners never show at once. The
                    // SmartRefreshLayout check through isRefreshing gates the same branch. Either way the
                    // loading view appears only when the list is empty.
                    if (mSwipeRefreshLayout is SmartRefreshLayout && !(mSwipeRefreshLayout as SmartRefreshLayout).isRefreshing ||
                        mSwipeRefreshLayout is SwipeRefreshLayout && !(mSwipeRefreshLayout as SwipeRefreshLayout).isRefreshing
                    ) {
                        if (mListAdapter.itemCount == 0) {
                            mLoadingView.visibility = View.VISIBLE
                        }
                    }
                }
                // Both end states close the refresh indicator as successful; the footer is left to
                // the load-more observer.
                LoadingStatus.Status.SUCCESS, LoadingStatus.Status.REACH_THE_END -> {
                    hideRefreshLayout(true)
                    hideLoadingProgressBar()
                    hideError()
                }
                else -> {}
            }
        }
        // Load-more statuses drive the adapter footer. The full-screen error or loading view
        // appears only when nothing is listed yet.
        mListViewModel.loadMoreStatus.observe(
            viewLifecycleOwner
        ) { loadMoreStatus: LoadingStatus? ->
            loadMoreStatus?.let {
                when (it.status) {
                    LoadingStatus.Status.ERROR -> {
                        hideRefreshLayout(false)
                        hideLoadingProgressBar()
                        when (it.errorType) {
                            // All three error types toast and set the NETWORK_ERROR footer through
                            // showLoadMoreError; they differ only in which panel shows when the
                            // list is empty.
                            LoadingStatus.ErrorType.CONNECT_TIMEOUT -> {
                                showLoadMoreError(it.message.orEmpty())
                                if (mListAdapter.itemCount == 0) {
                                    showConnectTimeOutError()
                                }
                            }
                            LoadingStatus.ErrorType.UNKNOWN -> {
                                showLoadMoreError(it.message.orEmpty())
                                if (mListAdapter.itemCount == 0) {
                                    showNoInternetError()
                                }
                            }
                            LoadingStatus.ErrorType.NO_INTERNET_CONNECTION -> {
                                showLoadMoreError(it.message.orEmpty())
                                if (mListAdapter.itemCount == 0) {
                                    showNoInternetError()
                                }
                            }
                            else -> {}
                        }
                    }
                    LoadingStatus.Status.LOADING -> {
                        hideError()
                        // The footer shows progress for later pages; the centred progress bar
                        // appears only for a first page, when the adapter is empty.
                        mListAdapter.updateFooterStatus(ListAdapter.FooterStatus.LOADING)
                        if (mListAdapter.itemCount == 0) {
                            showLoadingProgressBar()
                        }
                    }
                    LoadingStatus.Status.SUCCESS -> {
                        hideError()
                        hideLoadingProgressBar()
                        if (mListAdapter.itemCount != 0) {
                            hideError()
                        }
                    }
                    // With the footer at REACH_THE_END, both the scroll listener and the top-up
                    // check stop calling loadMore.
                    LoadingStatus.Status.REACH_THE_END -> {
                        hideError()
                        hideLoadingProgressBar()
                        mListAdapter.updateFooterStatus(
                            ListAdapter.FooterStatus.REACH_THE_END
                        )
                    }
                    LoadingStatus.Status.INITIAL -> {
                        // Resets the footer when the view model reports its starting state.
                        mListAdapter.updateFooterStatus(ListAdapter.FooterStatus.INITIAL)
                    }
                }
            }
        }
        // Null emissions are ignored. An empty list shows the no-content panel but is still
        // submitted, so the adapter empties as well.
        mListViewModel.itemListLiveData.observe(viewLifecycleOwner) { list ->
            list?.let {
                if (list.isEmpty()) {
                    showNoContentError()
                } else {
                    hideError()
                    showData()
                }
                // The block goes to runOnUiThread with 300 instead of running inline, and
                // submitList follows it. When the block runs, a count under 10 without
                // REACH_THE_END asks for another page, so a list too short to scroll still fills
                // up. For example, a first page of 6 gives 6 < 10, so loadMore runs; once the
                // footer reaches REACH_THE_END, this stops.
                mRecyclerView.runOnUiThread(300) {
                    if (getDataCount() < 10 && mListAdapter.footerStatus != ListAdapter.FooterStatus.REACH_THE_END) {
                        mListViewModel.loadMore()
                    }
                }
                mListAdapter.submitList(list)
            }
        }
        // Only the listener for the actual widget type is set. SwipeRefreshLayout calls back into
        // onRefresh here, while SmartRefreshLayout calls refresh on the view model directly.
        if (mSwipeRefreshLayout is SwipeRefreshLayout) {
            (mSwipeRefreshLayout as SwipeRefreshLayout)
                .setOnRefreshListener(this)
        } else if (mSwipeRefreshLayout is SmartRefreshLayout) {
            (mSwipeRefreshLayout as SmartRefreshLayout).setOnRefreshListener {
                mListViewModel.refresh()
            }
        }
        mRecyclerView.adapter = mListAdapter
        // The scroll listener casts this manager to LinearLayoutManager, so an override must
        // return one.
        mRecyclerView.layoutManager = providerLayoutManager()
        mRecyclerView.addOnScrollListener(onScrollListener)
        // The saved scroll state is handed to runOnUiThread with 50, after the adapter and layout
        // manager above are in place; getParcelable yields null when nothing was saved.
        if (savedInstanceState != null) {
            mRecyclerView.runOnUiThread(50) {
                mRecyclerView.layoutManager?.onRestoreInstanceState(
                    savedInstanceState.getParcelable(
                        SAVED_RECYCLER_VIEW_STATE
                    )
                )
            }
        }
    }

    /**
     * Overridable, but the returned manager must be a LinearLayoutManager for the scroll
     * listener's cast to succeed.
     */
    open fun providerLayoutManager(): RecyclerView.LayoutManager {
        return FixedLinearLayoutManager(context)
    }

    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                val manager =
                    recyclerView.layoutManager as LinearLayoutManager
                // The next page is requested only when the end has not been reached, the adapter
                // has items, and the last visible position is above itemCount - 2, meaning the
                // final row is visible. With 20 items the bound is 18, so position 19 qualifies.
                // The request is sent only when scrolling settles to IDLE.
                if (mListAdapter.footerStatus !== ListAdapter.FooterStatus.REACH_THE_END
                    && mListAdapter.itemCount != 0
                    && manager.findLastVisibleItemPosition() > mListAdapter.itemCount - 2
                ) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mListViewModel.loadMore()
                    }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener, which the fragment owns, from the RecyclerView being destroyed;
        // onViewCreated adds it to the next one.
        mRecyclerView.removeOnScrollListener(onScrollListener)
    }

    override fun onRefresh() {
        // Guarded because this public method could run before onCreate has assigned the view
        // model.
        if (::mListViewModel.isInitialized) {
            mListViewModel.refresh()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state may be null. It is stored under SAVED_RECYCLER_VIEW_STATE for onViewCreated to
        // restore.
        outState.putParcelable(
            SAVED_RECYCLER_VIEW_STATE,
            mRecyclerView.layoutManager?.onSaveInstanceState()
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * For subclasses that turn isLoadAutomatically off: shows the centred loading view, clears
     * errors and refreshes. It touches views, so call it only after onViewCreated.
     */
    protected fun initLoad() {
        mLoadingView.visibility = View.VISIBLE
        hideError()
        onRefresh()
    }

    /**
     * Loads the drawable (ic_no_content by default) and sets its bounds to its minimum size.
     * checkNotNull throws if it cannot be loaded, and requireContext throws when the fragment is
     * detached.
     */
    protected fun getErrorImageType(res: Int = R.drawable.ic_no_content): Drawable {
        val drawable =
            checkNotNull(ContextCompat.getDrawable(requireContext(), res))
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        return drawable
    }

    /**
     * Sets the empty-page image, then leaves the text and button to the overridable
     * setNoContentErrorText.
     */
    protected open fun showNoContentError() {
        mErrorContainer.visibility = View.VISIBLE
        ivError.setImageResource(com.selvavia.shell.R.drawable.ic_page_empty)
        setNoContentErrorText()
    }

    /**
     * The button runs a full refresh and passes the clicked view to the analytics click tracker.
     */
    open fun setNoContentErrorText() {
        mErrorTv.setText(com.selvavia.shell.R.string.no_more_data_tips)
        showErrorBtn(ERROR_BUTTON_REFRESH) {
            mListViewModel.refresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Toasts the message and switches the footer to NETWORK_ERROR.
     */
    private fun showLoadMoreError(message: String) {
        ToastHelper.toast(message)
        mListAdapter.updateFooterStatus(ListAdapter.FooterStatus.NETWORK_ERROR)
    }

    /**
     * Only toasts; the observer decides whether a panel also shows.
     */
    private fun showRefreshError(message: String) {
        ToastHelper.toast(message)
    }

    private fun showNoInternetError() {
        mErrorContainer.visibility = View.VISIBLE
        setNoInternetErrorText()
    }

    /**
     * Overridable text for the no-internet panel; its button refreshes the whole list.
     */
    open fun setNoInternetErrorText() {
        mErrorTv.text = "嗷，网络好像开小差了~"
        showErrorBtn(ERROR_BUTTON_REFRESH) {
            mListViewModel.refresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Sets only the image and the text; the button's visibility and listener stay as they were.
     */
    open fun showConnectTimeOutError() {
        mErrorContainer.visibility = View.VISIBLE
        ivError.setImageResource(com.selvavia.shell.R.drawable.ic_page_error)
        mErrorTv.text = "网络连接超时，下拉重试"
    }

    fun showErrorBtn(
        btnContent: String,
        onClickListener: View.OnClickListener
    ) {
        // Before onViewCreated the field is unset and the call does nothing.
        if (::mErrorBtn.isInitialized) {
            mErrorBtn.visibility = View.VISIBLE
            mErrorBtn.text = btnContent
            mErrorBtn.setOnClickListener(onClickListener)
        }
    }

    fun hideErrorBtn() {
        if (::mErrorBtn.isInitialized) {
            mErrorBtn.visibility = View.GONE
        }
    }

    /**
     * Hides the panel and empties its text; the button and image are left unchanged.
     */
    private fun hideError() {
        mErrorContainer.visibility = View.GONE
        mErrorTv.text = ""
    }

    /**
     * The success flag matters only to SmartRefreshLayout's finishRefresh; SwipeRefreshLayout just
     * stops spinning.
     */
    private fun hideRefreshLayout(success: Boolean) {
        if (mSwipeRefreshLayout is SwipeRefreshLayout) {
            (mSwipeRefreshLayout as SwipeRefreshLayout)
                .setRefreshing(false)
        } else if (mSwipeRefreshLayout is SmartRefreshLayout) {
            (mSwipeRefreshLayout as SmartRefreshLayout).finishRefresh(success)
        }
    }

    open fun showLoadingProgressBar() {
        mLoadingView.visibility = View.VISIBLE
    }

    open fun hideLoadingProgressBar() {
        mLoadingView.visibility = View.GONE
    }

    /**
     * Scrolls to the top and shows the SwipeRefreshLayout spinner at once, then passes onRefresh
     * to runViewOnUiThread with 500. A SmartRefreshLayout gets no spinner here.
     */
    open fun backToTopAndRefresh() {
        scrollToTop()
        if (::mSwipeRefreshLayout.isInitialized && mSwipeRefreshLayout is SwipeRefreshLayout) {
            (mSwipeRefreshLayout as SwipeRefreshLayout)
                .setRefreshing(true)
        }
        runViewOnUiThread(500) { this.onRefresh() }
    }

    /**
     * Hands the scroll to runOnUiThread on the RecyclerView; does nothing if the view is not set
     * yet.
     */
    fun scrollToPosition(position: Int) {
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.runOnUiThread {
                mRecyclerView.scrollToPosition(
                    position
                )
            }
        }
    }

    open fun scrollToTop() {
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Read by the top-up check in the item observer. It is open, so a subclass can count rows
     * differently from the adapter's itemCount.
     */
    open fun getDataCount(): Int {
        return mListAdapter.itemCount
    }
}
