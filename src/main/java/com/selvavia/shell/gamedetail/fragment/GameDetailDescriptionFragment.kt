/*
 * Shows a game's description as a RecyclerView list inside a game detail screen, acting as a relay
 * between a parent GameDetailViewModel and its own GameDetailDescriptionViewModel. Parent data and
 * highlight-comment events are forwarded to the child view model in onCreate. The child's list and
 * events are then bound to the adapter, dialogs, navigation or parent calls in onViewCreated.
 * Parent observers follow the fragment lifecycle and child observers follow the view lifecycle, so
 * the child keeps receiving parent updates while its view is destroyed and recreated.
 */
package com.selvavia.shell.gamedetail.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.databinding.FragmentGameDetailDescriptionBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailFixedLinearLayoutManager
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.viewmodel.GameDetailDescriptionViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameDetailDescriptionFragment : Hilt_GameDetailDescriptionFragment() {

    companion object {
        /**
         * Takes no arguments because the game arrives through the parent view model's gamePair,
         * not through fragment arguments.
         */
        @JvmStatic
        fun newInstance(): GameDetailDescriptionFragment {
            val fragment = GameDetailDescriptionFragment()
            return fragment
        }
    }

    private val viewModel by viewModels<GameDetailDescriptionViewModel>()

    // Shared with the parent fragment when hosted in one, otherwise scoped to this fragment
    private val parentViewModel by viewModels<GameDetailViewModel>(
        ownerProducer = {
            parentFragment ?: this
        }
    )

    private lateinit var binding: FragmentGameDetailDescriptionBinding

    /**
     * True when the fragment was recreated from saved state. The reload callback reads it when it
     * fires, not when the layout manager is built.
     */
    private var isRebuild = false

    private lateinit var adapter: GameDetailSubDetailAdapter

    /**
     * Gives the toolbar bounds only when hosted by a GameDetailFragment. Any other host, or no
     * parent, yields an empty Rect.
     */
    private fun getToolBarRect(): Rect {
        val parentFragment = parentFragment
        return if (parentFragment is GameDetailFragment) {
            parentFragment.toolBarContainerRect
        } else {
            Rect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRebuild = savedInstanceState != null
        // Observers use the fragment as owner, so each gamePair value reinitialises the child view
        // model even while no view exists.
        parentViewModel.gamePair.observe(this) {
            viewModel.initGame(it)
        }
        // The highlight-comment events make a round trip: parent view model, then child view model
        // here, then adapter in onViewCreated.
        parentViewModel.highlightCommentVoteChanged.observe(this, EventObserver {
            viewModel.notifyHighlightCommentVoteChanged(it)
        })
        parentViewModel.highlightCommentsChanged.observe(this, EventObserver {
            viewModel.notifyHighlightCommentsChanged(it)
        })
        parentViewModel.highlightCommentsRemoved.observe(this, EventObserver {
            viewModel.notifyHighlightCommentsRemoved(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGameDetailDescriptionBinding.inflate(inflater, container, false)
        // Tying the binding to viewLifecycleOwner stops bound LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun initView() {
        // The toolbar rect is read once here, so a rect computed later by the parent is not seen
        // by this adapter.
        adapter = GameDetailSubDetailAdapter(
            viewModel,
            viewModel,
            toolbarRect = getToolBarRect(),
            binding.rvDescription,
            this
        )
        // When the layout manager invokes its reload callback, the parent view model logs an
        // exception flagged with whether this was a rebuild.
        binding.rvDescription.layoutManager =
            GameDetailFixedLinearLayoutManager(
                context,
                reloadRefreshCallback = {
                    parentViewModel.logGameDetailException(
                        isRebuild
                    )
                }
            )

        binding.rvDescription.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers below, because they use the lateinit adapter and would
        // throw if it were unset.
        initView()
        viewModel.data.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's contents through submitList.
            adapter.submitList(it)
        }
        viewModel.showGameMoreDialogAction.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event carries a Triple whose parts are passed in order as the dialog's three
                // arguments.
                DialogHelper.showGameMoreDialog(it.first, it.second, it.third)
            }
        )
        viewModel.showGameUpdateInfoDialogAction.observe(viewLifecycleOwner, EventObserver {
            DialogHelper.showGameUpdateInfoDialog(it)
        })
        viewModel.viewAllCommentsAction.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.viewAllComments()
        })
        viewModel.commentDetailDestination.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.toCommentDetailPage(it)
        })
        // These are the child's re-emissions of the parent events relayed in onCreate; here they
        // update the affected rows.
        viewModel.highlightCommentVoteChanged.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyVoteChanged(it)
        })
        viewModel.highlightCommentsChanged.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyCommentsChanged(it)
        })
        viewModel.highlightCommentsRemoved.observe(viewLifecycleOwner, EventObserver {
            adapter.notifyCommentsRemoved(it)
        })
        viewModel.voteCommentAction.observe(viewLifecycleOwner, EventObserver {
            // The pair is forwarded unpacked, so the parent view model performs the vote itself.
            parentViewModel.voteComment(it.first, it.second)
        })
        viewModel.dislikeCommentAction.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.dislikeComment(it.first, it.second)
        })
        viewModel.commentDestination.observe(viewLifecycleOwner, EventObserver {
            // The event's payload is ignored; any emission opens commenting through the parent
            // with a fixed label.
            parentViewModel.comment("评论")
        })
        viewModel.loginDestination.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.login(it)
        })
        viewModel.gameGiftPacksDestination.observe(viewLifecycleOwner, EventObserver {
            // context is null when the fragment is detached, and then the navigation is silently
            // skipped.
            context?.apply {
                IntentUtils.toGameGiftPack(this, it.first, it.second, "游戏详情")
            }
        })
        viewModel.showAllCustomColumnContentEvent.observe(viewLifecycleOwner, EventObserver {
            DialogHelper.showGameCustomColumnDialog(it)
        })
        viewModel.articleDetailDestination.observe(viewLifecycleOwner, EventObserver {
            context?.apply {
                IntentUtils.toArticleDetail(this, it, "游戏详情资讯点击事件")
            }
        })
        viewModel.viewMoreArticlesAction.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.viewMoreArticles()
        })
    }
}
