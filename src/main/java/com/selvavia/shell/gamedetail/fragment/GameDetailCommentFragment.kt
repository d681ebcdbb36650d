/*
 * Shows a game's comments in a RecyclerView nested inside a parent game-detail fragment, and
 * passes data and actions between its own comment view model and the parent's shared view model.
 * The parent's game, comment-change and vote-change events are observed for the fragment's whole
 * lifetime and pushed into the comment view model. The comment view model's list, footer state and
 * one-shot events are observed per view, then sent to the adapter or back to the parent. Whether
 * the first list item holds the user's own comment decides if a scroll listener drives the
 * parent's comment button.
 */
package com.selvavia.shell.gamedetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentGameDetailCommentsBinding
import com.selvavia.shell.dialog.EditCommentDialogFragment
import com.selvavia.shell.gamedetail.adapter.GameDetailCommentsAdapter
import com.selvavia.shell.gamedetail.adapter.GameDetailFixedLinearLayoutManager
import com.selvavia.shell.gamedetail.data.BaseGameCommentData
import com.selvavia.shell.gamedetail.data.GameDetailMyCommentItem
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameDetailCommentFragment : Hilt_GameDetailCommentFragment() {

    companion object {
        /**
         * Delay in milliseconds between sending a rating to the parent and resetting the rating
         * bar in the list.
         */
        private const val RESET_TIME = 500L
        private const val ACTION_CLICK_MORE = "我的评论更多"
        private const val ACTION_CLICK_EDIT = "修改"
        private const val ACTION_CLICK_DELETE = "删除"
    }

    private val viewModel by viewModels<GameDetailCommentViewModel>()
    /**
     * This view model is scoped to the parent fragment, so it is the same GameDetailViewModel
     * instance the parent uses; requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel by viewModels<GameDetailViewModel>({ requireParentFragment() })
    private lateinit var binding: FragmentGameDetailCommentsBinding
    private lateinit var adapter: GameDetailCommentsAdapter
    /**
     * One dialog instance is created on first use and reused for every later more-click.
     */
    private val editMyCommentDialog by lazy { EditCommentDialogFragment() }
    /**
     * True when the fragment was restored from saved state; it is only passed to the parent's
     * exception log.
     */
    private var isRebuild = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRebuild = savedInstanceState != null
        // Login state is read only once here, so the profile observer below reloads only if the
        // user was logged out at creation and a non-null profile arrives later.
        val isLogin = TokenRepository.isUserLogin()
        // These observers use the fragment as owner, not the view lifecycle, so they stay
        // registered while the view is destroyed and rebuilt.
        parentViewModel.game.observe(this) { viewModel.loadComments(it) }
        parentViewModel.commentsChanged.observe(this, EventObserver {
            viewModel.notifyCommentChanged(it)
            // Passing false sends false to setHasSelfComment and detaches the scroll listener.
            setCommentButtonVisibility(false)
        })
        parentViewModel.commentVoteChanged.observe(this, EventObserver {
            viewModel.notifyCommentVoteChanged(it)
        })
        ProfileRepository.get().observe(this) {
            if (!isLogin && it != null) {
                // 刚从未登录状态，变为登陆状态，刷新评论
                viewModel.reloadComment()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameDetailCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Depth is logged only when the adapter reports a user comment and a comment row after
        // position 0 is visible; this runs before super.onDestroyView, while the binding's
        // RecyclerView is still reachable.
        if (adapter.hasUserComment()) {
            val lastPosition = findLastVisibleOnScreen()
            if (lastPosition > 0) {
                viewModel.logCommentViewDepth(lastPosition)
            }
        }
        super.onDestroyView()
        // Drops any pending rating-bar reset so it cannot fire after the view is gone.
        view?.removeCallbacks(resetRatingBarRunnable)
    }

    private fun findLastVisibleOnScreen(): Int {
        val layoutManager = binding.rvComments.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        return findLastVisibleForUser(lastPosition)
    }

    /**
     * Walks down from the given position until it finds a CommentsViewHolder that reports itself
     * visible. For example, if last visible is 7 and rows 7 and 6 fail the check but 5 passes, the
     * result is 5. Position 0 is never checked and yields 0.
     */
    private fun findLastVisibleForUser(position: Int): Int {
        if (position <= 0) {
            return 0
        }
        val vh = binding.rvComments.findViewHolderForAdapterPosition(position)
        if (vh is GameDetailCommentsAdapter.CommentsViewHolder && vh.isVisibleOnScreen()) {
            return position
        }
        return findLastVisibleForUser(position - 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        // The adapter must exist before initViewModel registers observers that call into it, which
        // is why initView runs first.
        adapter = GameDetailCommentsAdapter(viewModel)
        binding.rvComments.layoutManager =
            GameDetailFixedLinearLayoutManager(context) {
                parentViewModel.logGameDetailException(isRebuild)
            }
        binding.rvComments.adapter = adapter
    }

    private fun initViewModel() {
        // These observers are re-registered on each new view through viewLifecycleOwner.
        viewModel.loadState.observe(viewLifecycleOwner) {
            adapter.updateFooterStates(it)
        }
        viewModel.comments.observe(viewLifecycleOwner) {
            // Visibility is decided from the new list before the adapter receives it.
            checkCommentButtonVisibility(it)
            adapter.submitList(it)
        }
        viewModel.commentDestination.observe(
            viewLifecycleOwner,
            EventObserver {
                parentViewModel.comment("评星", it)
                // After each rating is forwarded, the reset timer restarts.
                postDelayReset()
            }
        )
        viewModel.commentDetailDestination.observe(
            viewLifecycleOwner,
            EventObserver {
                parentViewModel.toCommentDetailPage(it)
            }
        )
        viewModel.commentVoteChanged.observe(
            viewLifecycleOwner,
            EventObserver {
                adapter.notifyVoteChanged(it)
            }
        )
        viewModel.voteCommentAction.observe(
            viewLifecycleOwner,
            EventObserver {
                parentViewModel.voteComment(it.first, it.second)
            }
        )
        viewModel.dislikeCommentAction.observe(
            viewLifecycleOwner,
            EventObserver {
                parentViewModel.dislikeComment(it.first, it.second)
            }
        )
        viewModel.loginDestination.observe(viewLifecycleOwner, EventObserver {
            parentViewModel.login(it)
        })
        // Logs the click, then shows the edit dialog with two callbacks: the first asks to confirm
        // editing, the second asks to confirm deleting.
        viewModel.myCommentMoreClick.observe(viewLifecycleOwner, EventObserver { comment ->
            parentViewModel.logGameComment(ACTION_CLICK_MORE)
            editMyCommentDialog.show(childFragmentManager, {
                DialogHelper.showDialog(
                    requireContext(),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_edit_dialog_title),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_edit_dialog_content),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_dialog_confirm),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_dialog_cancel),
                    { parentViewModel.comment(ACTION_CLICK_EDIT, comment = comment) }
                )
            }, {
                DialogHelper.showDialog(
                    requireContext(),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_delete_dialog_title),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_delete_dialog_content),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_dialog_confirm),
                    this@GameDetailCommentFragment.getString(R.string.game_comment_dialog_cancel),
                    {
                        // Login is checked again when delete is confirmed; a logged-out user is
                        // sent to login instead of deleting.
                        if (TokenRepository.isUserLogin()) {
                            parentViewModel.logGameComment(ACTION_CLICK_DELETE)
                            viewModel.deleteComment(comment)
                        } else {
                            parentViewModel.login("发布评论")
                        }
                    }
                )
            })
        })
        viewModel.myCommentRemoveEvent.observe(viewLifecycleOwner, EventObserver {
            ToastHelper.showToast(
                requireContext(),
                getString(R.string.game_comment_delete_success)
            )
            // The parent is told which comments were removed, so its state stays in step with the
            // list.
            parentViewModel.notifyCommentsRemoved(it)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            ToastHelper.showToast(requireContext(), it.message)
        })
    }

    private fun checkCommentButtonVisibility(data: List<BaseGameCommentData>?) {
        data?.let {
            // For example, a list whose first item is a GameDetailMyCommentItem with a non-null
            // comment gives false. An empty list, or a first item of another type or with a null
            // comment, gives true. A null list changes nothing.
            val result = if (it.size > 0 && it[0] is GameDetailMyCommentItem && (it[0] as GameDetailMyCommentItem).comment != null) {
                // 已发布了评论
                false
            } else {
                // 未发布评论，用户只看到了别人的评论
                true
            }
            setCommentButtonVisibility(result)
        }
    }

    private fun setCommentButtonVisibility(visibility: Boolean?) {
        visibility?.let {
            parentViewModel.setHasSelfComment(it)
            if (it) {
                // Removing before adding ensures repeated true calls leave exactly one
                // registration of the listener.
                binding.rvComments.removeOnScrollListener(mOnScrollListener)
                binding.rvComments.addOnScrollListener(mOnScrollListener)
            } else {
                binding.rvComments.removeOnScrollListener(mOnScrollListener)
            }
        }
    }

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The parent's button is shown only once scrolling stops, and is hidden while the list
            // is being dragged or settling.
            parentViewModel.showCommentButton(newState == RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    // 给评分条定个时间，回到初始状态
    private fun postDelayReset() {
        // Cancelling first means quick repeated ratings push the reset back to 500 ms after the
        // last one; with no view, nothing is scheduled.
        view?.removeCallbacks(resetRatingBarRunnable)
        view?.postDelayed(resetRatingBarRunnable, RESET_TIME)
    }

    private val resetRatingBarRunnable = Runnable {
        adapter.resetRatingBar()
    }
}
