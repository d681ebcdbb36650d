/*
 * Shows a paged list of games in a RecyclerView, either as one tab of a ranking collection or with
 * only a source string. The factory methods put the source and, optionally, a collection id,
 * RankInfo and tab position into the arguments. onCreate reads these back, builds the adapter and
 * initializes the view model before calling super.onCreate. onViewCreated then attaches the
 * adapter, and the superclass gets the adapter and view model through the provide methods.
 */
package com.selvavia.shell.home.gamelist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.paging.ListAdapter
import com.lg.common.paging.ListViewModel
import com.lg.common.widget.FixedLinearLayoutManager
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.smoothSnapToPosition
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.databinding.FragmentGameListNewBinding
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.protocol.IPageGotoTop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewGameListFragment : Hilt_NewGameListFragment(R.layout.fragment_game_list_new),
    IPageGotoTop {

    val viewModel by viewModels<NewGameListViewModel>()
    val viewBinding by viewBinding(FragmentGameListNewBinding::bind)
    /**
     * Created in onCreate, so reading it earlier, for example through provideAdapter, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newGameAdapter: NewGameListAdapter

    /**
     * These defaults stay in place for any argument that is absent, such as the collection id,
     * rank info and position when only a source was given.
     */
    private var position: Int = 0
    private var collectionId: String = ""
    private var rankInfo: RankInfo? = null
    private var source : String = ""

    /**
     * Does nothing unless the fragment is resumed, so a hidden tab ignores the request; otherwise
     * it scrolls to the first item and starts a refresh, passing 600.
     */
    override fun gotoTop() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewBinding.wrapper.recyclerview.smoothSnapToPosition(0)
            viewBinding.wrapper.swiperefresh.autoRefresh(600)
        }
    }

    companion object {
        private const val KEY_SOURCE = "key_source"
        private const val KEY_TAB_INFO = "key_tab_info"
        private const val KEY_TAB_POSITION = "key_tab_position"

        /**
         * Sets only the source, so onCreate leaves collectionId as an empty string, rankInfo as
         * null and position as 0.
         */
        fun newInstance(source : String): NewGameListFragment {
            return NewGameListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SOURCE,source)
                }
            }
        }

        fun newInstance(
            collectionPageId: String,
            rankInfo: RankInfo,
            tabPosition: Int,
            source: String
        ): NewGameListFragment {
            return NewGameListFragment().apply {
                arguments = Bundle().apply {
                    // This literal key must match the one read in onCreate.
                    putString("data_rank_page_collection_id", collectionPageId)
                    putString(KEY_SOURCE,source)
                    putParcelable(KEY_TAB_INFO, rankInfo)
                    putInt(KEY_TAB_POSITION, tabPosition)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (arguments != null) {
            arguments?.let {
                collectionId = it.getString("data_rank_page_collection_id", "")
                rankInfo = it.getParcelable(KEY_TAB_INFO)
                position = it.getInt(KEY_TAB_POSITION)
                source = it.getString(KEY_SOURCE,"")
            }

        }
        // With no RankInfo, the adapter gets an empty rank name.
        newGameAdapter = NewGameListAdapter(this, rankInfo?.name ?: "",source)
        // Runs before super.onCreate, so the view model already has its collection id and rank
        // info when the superclass's creation code runs.
        viewModel.init(collectionId, rankInfo)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first; a tab position of 2 is sent as "2".
        LogUtils.logExposureRankPage(
            source,
            rankInfo?.name ?: "",
            position.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.wrapper.recyclerview.layoutManager =
            FixedLinearLayoutManager(requireContext())
        viewBinding.wrapper.recyclerview.adapter = newGameAdapter
        // Both factory methods set arguments, so only a fragment built without them gets this
        // listener.
        if (arguments == null) {
            viewBinding.wrapper.recyclerview.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reports true when scrolling stops and false while dragging or settling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getActivityViewModel()?.setSnackBarUnCertScrollToIdle(true)
                    } else {
                        getActivityViewModel()?.setSnackBarUnCertScrollToIdle(false)
                    }
                }
            })
        }

    }

    /**
     * Returns null once the fragment is detached; otherwise it returns the activity-scoped
     * instance shared with other fragments of that activity.
     */
    private fun getActivityViewModel(): HomeActivityViewModel? {
        return activity?.let {
            ViewModelProvider(it)[HomeActivityViewModel::class.java]
        }
    }

    override fun provideAdapter(): ListAdapter<NewGameListAdapter.Data> {
        return newGameAdapter
    }

    override fun provideViewModel(): ListViewModel<Game, NewGameListAdapter.Data> {
        return viewModel
    }

    /**
     * This returns a plain LinearLayoutManager, whereas onViewCreated assigns a
     * FixedLinearLayoutManager directly to the RecyclerView.
     */
    override fun providerLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

}
