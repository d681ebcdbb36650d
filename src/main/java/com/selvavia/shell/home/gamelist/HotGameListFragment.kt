/*
 * Displays a paged list of hot games inside a fragment. The base class obtains the view model,
 * adapter and layout manager through the provide hooks. The adapter must be built in onCreate
 * before the base setup runs. When the fragment has no arguments, it reports whether the list has
 * stopped scrolling to the activity-scoped HomeActivityViewModel. gotoTop scrolls the list back to
 * the start and triggers a refresh.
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
import com.selvavia.core.common.utils.smoothSnapToPosition
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.FragmentGameListHotBinding
import com.selvavia.shell.main.HomeActivityViewModel
import com.selvavia.shell.protocol.IPageGotoTop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotGameListFragment : Hilt_HotGameListFragment(R.layout.fragment_game_list_hot), IPageGotoTop {
    private val mViewModel: HotGameListViewModel by viewModels()

    val viewBinding: FragmentGameListHotBinding by viewBinding(FragmentGameListHotBinding::bind)

    /**
     * Looked up again on every access and null once the fragment is detached; ViewModelProvider on
     * the activity returns the instance shared with the activity.
     */
    private val activityViewModel
        get() = activity?.let { ViewModelProvider(it).get(HomeActivityViewModel::class.java) }

    override fun gotoTop() {
        // Only acts while the fragment is resumed, so a hidden or stopped page is left untouched.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val recyclerView = viewBinding.wrapper.recyclerview
            recyclerView.smoothSnapToPosition(0)
            viewBinding.wrapper.swiperefresh.autoRefresh(600)
        }
    }

    override fun provideViewModel(): ListViewModel<Game, HotGameListAdapter.Data> {
        return mViewModel
    }

    override fun providerLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * Accessing this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var hotGameAdapter: HotGameListAdapter

    override fun provideAdapter(): ListAdapter<HotGameListAdapter.Data> {
        return hotGameAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing argument or key falls back to an empty source.
        val source = arguments?.getString(KEY_SOURCE) ?: ""
        // Assigned before super.onCreate so that provideAdapter already returns an initialized
        // adapter if the base class calls it during creation.
        hotGameAdapter = HotGameListAdapter(this, source)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.wrapper.recyclerview.layoutManager =
            FixedLinearLayoutManager(requireContext())
        viewBinding.wrapper.recyclerview.adapter = hotGameAdapter
        // Without arguments the list sits in the home activity; report its scroll idle state there
        if (arguments == null) {
            viewBinding.wrapper.recyclerview.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Idle sends true; dragging or settling sends false, so the activity always
                    // sees the latest state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        activityViewModel?.setSnackBarUnCertScrollToIdle(true)
                    } else {
                        activityViewModel?.setSnackBarUnCertScrollToIdle(false)
                    }
                }
            })
        }
    }

    companion object {
        private const val KEY_SOURCE = "key_source"

        /**
         * Always sets arguments, even for an empty source, so instances created here never
         * register the scroll listener.
         */
        fun newInstance(source: String): HotGameListFragment {
            val args = Bundle()
            args.putString(KEY_SOURCE, source)
            return HotGameListFragment().also {
                it.arguments = args
            }
        }
    }

}
