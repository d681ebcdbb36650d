/*
 * Shows a game's article list inside the game detail screen. The game comes from
 * GameDetailViewModel, shared with the parent fragment, and each emitted game goes to
 * GameDetailArticleViewModel.loadData. The article view model then sends the list, the load-more
 * status and the article destinations back through LiveData. User actions in the list reach this
 * fragment only as destination events, which it turns into an article detail launch.
 */
package com.selvavia.shell.gamedetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.databinding.FragmentGameDetailArticleBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailArticleAdapter
import com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameDetailArticleFragment : Hilt_GameDetailArticleFragment(0) {

    private lateinit var binding: FragmentGameDetailArticleBinding
    private val viewModel by viewModels<GameDetailArticleViewModel>()
    // Shared with the parent fragment when there is one, otherwise scoped to this fragment
    private val parentViewModel: GameDetailViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    )
    private lateinit var adapter: GameDetailArticleAdapter

    private fun initView() {
        // The view model itself is the adapter's listener, so item and load-more actions go to it
        // rather than to this fragment.
        adapter = GameDetailArticleAdapter(fragment = this, listener = viewModel)
        binding.rvArticles.layoutManager = LinearLayoutManager(context)
        binding.rvArticles.adapter = adapter
    }

    private fun initViewModel() {
        viewModel.articles.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.loadMoreState.observe(viewLifecycleOwner, EventObserver {
            adapter.updateLoadMoreStatus(it)
        })
        viewModel.articleDetailDestination.observe(viewLifecycleOwner, EventObserver {
            // Skipped when the fragment has no context, such as after it is detached.
            context?.let {
                context ->
                IntentUtils.toArticleDetail(context, it, source = "游戏详情资讯点击事件")
            }
        }  )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner here is the fragment rather than its view, so the subscription is made once
        // per fragment and survives view recreation. Each new game value triggers a reload.
        parentViewModel.game.observe(this){ game ->
            viewModel.loadData(game)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameDetailArticleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because the observers in initViewModel use the lateinit
        // adapter.
        initView()
        initViewModel()
    }

    companion object {
        fun newInstance() : GameDetailArticleFragment {
            return GameDetailArticleFragment()
        }
    }
}
