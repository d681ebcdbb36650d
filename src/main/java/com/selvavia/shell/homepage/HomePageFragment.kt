/*
 * Hosts the home page list. It inflates a binding and hands its swipe-refresh, error, loading and
 * list views to the base class through overridden properties. It passes page configuration to the
 * view model in onCreate. Once the view exists, it stiffens list scrolling and feeds each emitted
 * recently-played value back into the view model while the view is started.
 */
package com.selvavia.shell.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.databinding.LayoutHomePageListBinding
import com.selvavia.shell.databinding.PieceListErrorAlBinding
import com.selvavia.shell.protocol.IPageGotoTop
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomePageFragment : Hilt_HomePageFragment(),
    IPageGotoTop {

    companion object {
        const val KEY_TITLE = "key_title"
    }

    private lateinit var viewBinding: LayoutHomePageListBinding
    /**
     * The view model is scoped to this fragment, so it survives view recreation while the fragment
     * lives.
     */
    override val viewModel: HomePageViewModel by viewModels()

    /**
     * The content view and refreshLayout are the same swipe-refresh view. All these getters read
     * viewBinding, so they fail if used before onCreateView assigns it.
     */
    override val contentView: View
        get() = viewBinding.swiperefresh

    override val errorBinding: PieceListErrorAlBinding
        get() = viewBinding.layoutError

    override val loadingView: View
        get() = viewBinding.pgListLoading

    override val recyclerView: RecyclerView
        get() = viewBinding.recyclerview

    override val refreshLayout: SmartRefreshLayout
        get() = viewBinding.swiperefresh

    // Triples the RecyclerView's private touch slop via reflection
    private fun slowRecyclerViewScrollSensitivity(recycler: RecyclerView) {
        // Throws NoSuchFieldException if the RecyclerView class has no such field, and the cast
        // below throws if the value is not an Int. For example, a slop of 8 becomes 24 pixels
        // before a drag counts as a scroll.
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.setAccessible(true)
        val touchSlop = touchSlopField.get(recycler)
        touchSlopField.set(recycler, (touchSlop as Int) * 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so the view model already holds the configuration when
        // collection starts in onViewCreated.
        homePageConfigure = HomePageConfigure.newInstance(arguments, "index_page")
        viewModel.setPageConfigure(homePageConfigure)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = LayoutHomePageListBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerview.setBackgroundColor(Color.WHITE);

        // Each onCreateView inflates a new RecyclerView, so the slop is tripled once per view
        // instance.
        slowRecyclerViewScrollSensitivity(viewBinding.recyclerview)

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a still-running update when a newer value arrives.
                viewModel.recentlyPlayedGames.collectLatest {
                    viewModel.updateRecentlyPlayedGames(it)
                }
            }
        }
    }
}
