/*
 * Shows one game category as a pull-to-refresh RecyclerView: a vertical list when the category
 * style is the long-list style, otherwise a three-column icon grid. onCreate reads the page id,
 * category, tab position and count, and neighbour-page flags from the arguments that newInstance
 * packs. onViewCreated then builds the views in initView before it registers observers, because
 * the gameList observer uses the adapter created there. Results flow from
 * GameClassifyListViewModel's LiveData into the adapter and the refresh widgets. Those observers
 * also set hasMoreData, which decides whether a pull-up loads more items or asks the parent's
 * shared view model to move to the next page.
 */
package com.selvavia.shell.home.classify

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.App
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.id
import com.selvavia.shell.R
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.databinding.FragmentGameClassifyListBinding
import com.selvavia.shell.home.classify.adapter.GameClassifyListAdapter
import com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel
import com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel
import com.selvavia.shell.protocol.IPageGotoTop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameClassifyListFragment : Hilt_GameClassifyListFragment(), IPageGotoTop {

    private lateinit var binding: FragmentGameClassifyListBinding
    private val viewModel: GameClassifyListViewModel by viewModels()
    private lateinit var adapter: GameClassifyListAdapter
    /**
     * Scoped to the parent fragment, so every sibling tab fragment gets the same instance. Without
     * a parent it falls back to this fragment, and goToNextPage calls then reach only a private
     * instance.
     */
    private val parentViewModel: TabGameClassifyViewModel by viewModels({ parentFragment ?: this})

    private var pageId: String = ""
    private lateinit var gameClassify: GameClassify.Classify
    private var sourcePrefix: String = ""
    /**
     * These defaults are replaced in onCreate. hasMoreData starts true so that the first pull-up
     * asks the view model to load more.
     */
    private var tabPosition = TAB_FIRST_POSITION
    private var tabTotal = 0
    private var hasPreviousPage: Boolean = false
    private var hasNextPage: Boolean = false
    private var hasMoreData: Boolean = true

    companion object {

        /**
         * Values go into the arguments Bundle rather than the constructor, so they are still there
         * when the system recreates the fragment. A null sourcePrefix is read back as "" because
         * getString with a default returns the default for a null value.
         */
        fun newInstance(
            pageId: String,
            gameClassify: GameClassify.Classify,
            tabPosition: Int,
            tabTotal: Int,
            sourcePrefix: String?,
            hasPreviousPage: Boolean,
            hasNextPage: Boolean,
        ): GameClassifyListFragment {
            val fragment = GameClassifyListFragment()
            val args = Bundle()
            args.putString(KEY_PAGE_ID, pageId)
            args.putParcelable(KEY_GAME_CLASSIFY, gameClassify)
            args.putInt(KEY_TAB_POSITION, tabPosition)
            args.putInt(KEY_TAB_TOTAL, tabTotal)
            args.putString(KEY_SOURCE_PREFIX, sourcePrefix)
            args.putBoolean(KEY_HAS_PREVIOUS_PAGE, hasPreviousPage)
            args.putBoolean(KEY_HAS_NEXT_PAGE, hasNextPage)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_PAGE_ID = "key_page_id"
        private const val KEY_GAME_CLASSIFY = "key_game_classify"
        private const val KEY_SOURCE_PREFIX = "key_source_prefix"
        private const val KEY_TAB_POSITION = "key_tan_position"
        private const val KEY_TAB_TOTAL = "key_tab_total"
        private const val KEY_HAS_PREVIOUS_PAGE = "key_has_previous_page"
        private const val KEY_HAS_NEXT_PAGE = "key_has_next_page"
        private const val MATRIX_ICON_SPAN_COUNT = 3
        private const val TOP_POSITION = 0
        private const val TAB_FIRST_POSITION = 1
        const val LOAD_MORE_STATE_SUCCESSFULLY = 1
        const val LOAD_MORE_STATE_EMPTY = 2
        const val LOAD_MORE_STATE_FAILURE = 3
        const val CATEGORY_LONG_LIST = "category_long_list"
        const val MATRIX_ICON = "matrix_icon"
        const val CLASSIFY_STYLE_NAME_LONG_LIST = "分类样式-长列表式"
        const val CLASSIFY_STYLE_NAME_MATRIX_ICON = "分类样式-矩阵图标式"

        /**
         * Only an exact match of CATEGORY_LONG_LIST returns true. MATRIX_ICON and any unknown
         * style all fall through to the grid layout.
         */
        fun isLongListStyle(style: String): Boolean {
            return when (style) {
                CATEGORY_LONG_LIST -> true
                else -> false
            }
        }
    }

    private fun initView() {
        binding.refreshHeader.onInit(hasPreviousPage)
        binding.refreshFooter.onInit(hasNextPage)
        // Pull down: go back to the previous tab page, or reload this list
        binding.refresh.setOnRefreshListener {
            if (hasPreviousPage) {
                parentViewModel.goToNextPage(isGoNext = false)
            } else {
                hasMoreData = true
                viewModel.refreshGameList(pageId, gameClassify)
            }
        }
        // Pull up: load more, or move on to the next tab page once this list is exhausted
        binding.refresh.setOnLoadMoreListener {
            if (hasMoreData) {
                viewModel.loadMore(pageId, gameClassify)
            } else {
                if (hasNextPage) {
                    parentViewModel.goToNextPage(isGoNext = true)
                } else {
                    it.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // A tapped item opens its game detail page with an empty playerId. The null check on
        // context skips navigation if the fragment is already detached.
        adapter = GameClassifyListAdapter(
            sourcePrefix,
            tabPosition,
            tabTotal,
            gameClassify,
            this
        ) {
            context?.let { c ->
                val id = it.id
                IntentUtils.toGameDetail(context = c, gameId = id, playerId = "")
            }
        }
        if (isLongListStyle(gameClassify.style)) {
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp_6)
            binding.rvGame.setPadding(0, verticalPadding, 0, verticalPadding)
            binding.rvGame.layoutManager = LinearLayoutManager(context)
        } else {
            val padding = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.rvGame.setPadding(0, padding, 0, padding)
            binding.rvGame.layoutManager = GridLayoutManager(context, MATRIX_ICON_SPAN_COUNT)
            // This runs on a fresh binding each time the view is created, so each RecyclerView
            // receives the decoration only once.
            binding.rvGame.addItemDecoration(GridItemDecoration())
        }
        binding.rvGame.adapter = adapter
        // The retry button on the state layout restarts from the first page, not from the
        // load-more position.
        binding.layoutState.tvRefresh.setOnClickListener {
            viewModel.loadFirstPageGameList(pageId, gameClassify)
        }
    }

    class GridItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Read once from application resources when the decoration is built.
         */
        private val dp16 = App.app.resources.getDimensionPixelSize(R.dimen.dp_16)
        private val dp64 = App.app.resources.getDimensionPixelSize(R.dimen.dp_64)

        // Spreads three 64dp-wide items evenly across the row via the left offset
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // During item removal this can be NO_POSITION (-1). In Kotlin -1 % 3 is -1, which
            // falls to the else branch.
            val position = parent.getChildAdapterPosition(view)
            val width = parent.width / 3
            val column = position % 3
            // Example, if dp_16 is 48px, dp_64 is 192px and the parent is 1080px wide: each cell
            // is 360px, so the left offsets are 48, 84 and 120. The items then span 48–240,
            // 444–636 and 840–1032, leaving 204px gaps between them and 48px at each edge.
            outRect.left = when (column) {
                0 -> dp16
                1 -> {
                    val gap = width - dp64
                    gap / 2
                }
                else -> width - dp64 - dp16
            }
        }
    }

    /**
     * Scrolling is routed through the view model, which emits goToAction. The observer below turns
     * that event into a smooth scroll to position 0.
     */
    override fun gotoTop() {
        viewModel.goToTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always sets arguments, so this only fails for a fragment created some other
        // way.
        val args = arguments ?: throw IllegalArgumentException("gameClassify不能为空!")
        pageId = args.getString(KEY_PAGE_ID, "")
        hasPreviousPage = args.getBoolean(KEY_HAS_PREVIOUS_PAGE)
        hasNextPage = args.getBoolean(KEY_HAS_NEXT_PAGE)
        // A missing category gives null, and the cast to the non-null type then throws.
        gameClassify = args.getParcelable<Parcelable>(KEY_GAME_CLASSIFY) as GameClassify.Classify
        sourcePrefix = args.getString(KEY_SOURCE_PREFIX, "")
        tabPosition = args.getInt(KEY_TAB_POSITION, TAB_FIRST_POSITION)
        tabTotal = args.getInt(KEY_TAB_TOTAL, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameClassifyListBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        // The layout reads state from the view model through this binding variable.
        binding.viewModel = viewModel
        viewModel.gameList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loadMoreState.observe(viewLifecycleOwner) {
            when (it) {
                LOAD_MORE_STATE_SUCCESSFULLY -> {
                    binding.refresh.finishLoadMore(true)
                }
                // A load-more request returned no items.
                LOAD_MORE_STATE_EMPTY -> {
                    // Once this is false it stays false until a first page loads successfully or
                    // the list is pulled to refresh, so until then every later pull-up goes to the
                    // next tab page or to it.finishLoadMoreWithNoMoreData().
                    hasMoreData = false
                    binding.refresh.finishLoadMore(true)
                    // When a next tab page exists, auto load-more is switched off, so the user
                    // must pull up deliberately to move to that page.
                    if (hasNextPage) {
                        binding.refresh.setEnableAutoLoadMore(false)
                        binding.refreshFooter.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshFooter.loadMoreComplete()
                    }
                }
                else -> {
                    binding.refresh.finishLoadMore(false)
                }
            }
        }
        // Reports the result of the first-page load or a refresh, as distinct from load-more
        // results.
        viewModel.pageState.observe(viewLifecycleOwner) {
            when {
                it.isSuccessfully() -> {
                    hasMoreData = true
                    binding.refresh.setEnableAutoLoadMore(true)
                }
                (it.isEmpty() || it.isFailure()) -> {
                    // An empty first page sets this to false, so a pull-up goes to the next page
                    // or ends. A failure leaves it true, so a pull-up calls loadMore again.
                    hasMoreData = !it.isEmpty()
                    binding.refresh.setEnableAutoLoadMore(false)
                    if (hasNextPage) {
                        binding.refreshFooter.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshFooter.loadMoreComplete()
                    }
                }
            }
        }
        // Ends the pull-down animation once the view model reports that the refresh has finished.
        viewModel.refreshComplete.observe(viewLifecycleOwner, EventObserver{
            binding.refresh.finishRefresh(true)
        })
        viewModel.goToAction.observe(viewLifecycleOwner, EventObserver{
            binding.rvGame.smoothScrollToPosition(0)
        })
        // Runs on every view creation, so the first page is requested again when the fragment
        // comes back from the back stack.
        viewModel.loadFirstPageGameList(pageId, gameClassify)
    }
}
