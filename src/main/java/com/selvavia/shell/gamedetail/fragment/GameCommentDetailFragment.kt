/*
 * Shows one game comment with its replies, lets the user like or dislike it and write, edit or
 * delete replies, and hands the possibly updated comment back to the calling activity. onCreate
 * reads the game, the comment and a reply-now flag from the arguments, and onViewCreated then
 * wires the views before subscribing to the view model, both after the binding exists. User
 * actions go to GameCommentDetailViewModel, which answers through observed events: reply changes
 * refresh the adapter, send results clear the input and dismiss the loading dialog, and scroll
 * events bring a reply to the top of the list. On API 30 and above the fragment moves its content
 * above the keyboard itself; below that it relies on adjustResize.
 */
package com.selvavia.shell.gamedetail.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.widget.CheckBox
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.visibleIf
import com.lg.common.runOnUiThread
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.SoftInputUtils
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.ProfileRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.databinding.LayoutGameComentDetailBinding
import com.selvavia.shell.gamedetail.adapter.CommentReplyAdapter
import com.selvavia.shell.gamedetail.dialog.LoadingDialog
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameCommentDetailFragment :
    Hilt_GameCommentDetailFragment<GameComment, GameCommentDetailViewModel, CommentReplyAdapter>(
        R.layout.layout_game_coment_detail
    ) {

    private val viewModel: GameCommentDetailViewModel by viewModels()
    private lateinit var binding: LayoutGameComentDetailBinding
    private lateinit var loadingDialog: LoadingDialog
    private var game: Game? = null
    private var comment: GameComment? = null
    /**
     * When true, the input box takes focus at the end of initView, so the screen opens ready to
     * reply.
     */
    private var replyNow: Boolean = false
    /**
     * Set from the keyboard inset in onProgress and read in onEnd to catch a keyboard that closed
     * without a final inset update.
     */
    private var showingKeyboard = false
    private var navigatorBarHeight = 0//虚拟按键占用高度
    /**
     * Target row of a scroll that could not finish in one pass; shouldScroll marks it as pending
     * until the list goes idle.
     */
    private var toPosition = 0
    private var shouldScroll = false

    /**
     * The same instance is handed to the base class through provideAdapter and refreshed directly
     * by the observers in initViewModel.
     */
    private val listAdapter by lazy {
        CommentReplyAdapter(viewModel)
    }

    override fun provideAdapter(): CommentReplyAdapter {
        return listAdapter
    }

    override fun isLoadAutomatically(): Boolean {
        return false
    }

    override fun provideViewModel(): GameCommentDetailViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both parcelables are required; if either is missing the host activity is closed.
        // replyNow is false when the key or the arguments are absent.
        game = arguments?.getParcelable("intent_game")
        comment = arguments?.getParcelable("intent_game_comment")
        replyNow = arguments?.getBoolean("intent_reply_now") == true
        if (game == null || comment == null) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutGameComentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        mSwipeRefreshLayout.isEnabled = false
        // Created once; shown when a reply is sent and dismissed when sendResultEvent arrives,
        // whether the send succeeded or failed.
        loadingDialog =
            LoadingDialog.create(SENDING_TIP, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Edge-to-edge mode: the window no longer pads for system bars, so the root's bottom
            // margin has to track the navigation bar and the keyboard.
            requireActivity().window.setDecorFitsSystemWindows(false)
            binding.root.setWindowInsetsAnimationCallback(@RequiresApi(Build.VERSION_CODES.R)
            object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    val navigatorInsets: Insets = insets.getInsets(WindowInsets.Type.navigationBars())
                    val keyboardInsets = insets.getInsets(WindowInsets.Type.ime())
                    val param = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    // The margin follows whichever inset is taller, e.g. a 48 px navigation bar
                    // and an 800 px keyboard give 800, and a closed keyboard (0) gives 48.
                    param.bottomMargin = if (keyboardInsets.bottom <= navigatorInsets.bottom) {
                        navigatorInsets.bottom
                    } else {
                        keyboardInsets.bottom
                    }
                    binding.root.layoutParams = param
                    showingKeyboard = keyboardInsets.bottom > 0
                    navigatorBarHeight = navigatorInsets.bottom
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    // If the flag is still set but the input has lost focus, the keyboard is
                    // treated as closed and the margin drops back to the navigation bar height.
                    if (showingKeyboard) {
                        //关闭键盘动画ins可能没有更新
                        if (!binding.etComment.hasFocus()) {
                            showingKeyboard = false
                            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = navigatorBarHeight
                            binding.root.layoutParams = params
                        }
                    }
                    super.onEnd(animation)
                }
            })
            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                val navigatorInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = navigatorInsets.bottom
                return@setOnApplyWindowInsetsListener insets
            }
        } else {
            // Older versions let the window resize for the keyboard and hide the status bar
            // placeholder in the toolbar.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.toolbar.statusBar.visibility = View.GONE
        }

        binding.toolbar.defaultToolbarTitleTv.text = getText(R.string.comment_detail)
        binding.toolbar.defaultToolbarBackContainer.setOnClickListener {
            onBackPressed()
        }
        binding.root.setOnClickListener { hideKeyboard() }
        binding.editHide.setOnClickListener { hideKeyboard() }
        // The loading dialog stays up until sendResultEvent reports the outcome; nothing is sent
        // when verifyCanSubmit fails.
        binding.tvSend.setOnClickListener {
            if (verifyCanSubmit()) {
                hideKeyboard()
                loadingDialog.show(
                    parentFragmentManager,
                    TAG
                )
                viewModel.sendReplyAfterLoadAllReply(binding.etComment.text.toString())
            }
        }

        // While the input is focused, the like row is swapped for the send and hide buttons, and
        // the hint switches to the reply prompt.
        binding.etComment.setOnFocusChangeListener { _, hasFocus ->
            binding.llLike.visibleIf(!hasFocus)
            binding.tvSend.visibleIf(hasFocus)
            binding.editHide.visibleIf(hasFocus)
            if (hasFocus) {
                binding.etComment.hint = getString(R.string.reply_auther)
            } else {
                binding.etComment.hint = getString(R.string.say_what_your_thinks)
            }
        }

        binding.tvReply.setOnClickListener {
            showKeyboard()
        }
        binding.tvLike.setOnClickListener {
            // The CheckBox has already toggled when the click listener runs, so isChecked is the
            // new state being requested.
            viewModel.likeComment(binding.tvLike.isChecked)
        }

        binding.tvDislike.setOnClickListener {
            viewModel.disLikeComment(binding.tvDislike.isChecked)
        }


        // Finishes a scroll that smoothMoveToPositionTop left pending: once scrolling goes idle
        // the target is visible, and a second pass aligns it to the top.
        binding.llList.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (shouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    shouldScroll = false
                    smoothMoveToPositionTop(recyclerView, toPosition)
                    viewModel.doTextEllipseChanged(toPosition, true)
                }
            }
        })
        if (replyNow) binding.etComment.requestFocus()
    }


    /**
     * Cancels any pending scroll before starting a new one toward position.
     */
    private fun scrollTopByPosition(position: Int) {
        shouldScroll = false
        toPosition = position
        smoothMoveToPositionTop(binding.llList.recyclerview, position)
    }


    /**
     * Brings position to the top of the list in up to two passes and then marks that row's text as
     * expanded through doTextEllipseChanged. For example, with rows 3 to 8 visible, a target of 1
     * scrolls straight to it, 5 is aligned using its child view's top, and 12 is first scrolled
     * into view and then aligned from the scroll listener.
     */
    private fun smoothMoveToPositionTop(
        mRecyclerView: RecyclerView,
        position: Int
    ) {
        val manager = mRecyclerView.layoutManager as LinearLayoutManager
        // 第一个可见位置
        val firstItem =
            manager.findFirstVisibleItemPosition()
        // 最后一个可见位置
        val lastItem =
            manager.findLastVisibleItemPosition()
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
            viewModel.doTextEllipseChanged(position, true)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val index = position - firstItem
            // Keeps getChildAt inside the list's current children when the visible range and child
            // views disagree.
            if (0 <= index && index < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(index).top
                // A row whose top lies above scrollY (for example partly cut off at the top) is
                // scrolled by its top over ELLIPSE_ANIMATION_TIME. Otherwise only the
                // expanded-text change is posted.
                if (mRecyclerView.scrollY > top) {
                    mRecyclerView.smoothScrollBy(
                        0,
                        top,
                        null,
                        ELLIPSE_ANIMATION_TIME
                    )
                    mRecyclerView.runOnUiThread(250L) {
                        viewModel.doTextEllipseChanged(position, true)
                    }
                }else{
                    mRecyclerView.runOnUiThread(0L) {
                        viewModel.doTextEllipseChanged(position, true)
                    }
                }

            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
            // smoothScrollToPosition only brings a lower row into view at the bottom edge, so the
            // target is stored and finished when the scroll state becomes idle.
            toPosition = position
            shouldScroll = true
        }
    }


    private fun showKeyboard() {
        binding.etComment.requestFocus()
        SoftInputUtils.showSoftInput(requireActivity(), binding.etComment)
    }

    /**
     * Clearing focus also fires the focus listener, which restores the like row and the default
     * hint.
     */
    private fun hideKeyboard() {
        if (binding.etComment.hasFocus()) {
            binding.etComment.clearFocus()
            SoftInputUtils.hideSoftInput(requireActivity(), binding.etComment)
        }
    }

    /**
     * Checks run in order: blank text, then length, where exactly 2000 characters is already
     * rejected, then login. When the user is logged out, the view model is asked to start login
     * and the keyboard is closed.
     */
    private fun verifyCanSubmit(): Boolean {
        if (binding.etComment.text.isBlank()) {
            showToast(R.string.game_reply_content_require_tips)
            return false
        } else if (binding.etComment.length() >= MAX_CONTENT_LENGTH) {
            showToast(R.string.game_reply_content_more_tips)
            return false
        } else if (!TokenRepository.isUserLogin()) {
            viewModel.login("发布评论")
            hideKeyboard()
            return false
        }
        return true
    }

    private fun showToast(@StringRes tipResId: Int) {
        val tip = getString(tipResId)
        ToastHelper.toast(tip)
    }


    private fun initViewModel() {
        // The non-null assertions rely on the values read in onCreate.
        viewModel.initData(comment!!, game!!)
        // Each reply change is applied once, when contentWithHandled yields it.
        viewModel.replyChangeEvent.observe(viewLifecycleOwner) {
            it.contentWithHandled?.let {
                listAdapter.notifyReplyChanged(it)
                if (it.id.isEmpty()) { //新增的回复才需要滚动，编辑不需要
                    binding.llList.recyclerview.smoothScrollToPosition(listAdapter.itemCount)
                }
            }
        }

        // Both counters are redrawn from the latest comment, and adapter row 0 is refreshed with
        // it.
        viewModel.commentLd.observe(viewLifecycleOwner) { comment ->
            setCheckBox(binding.tvLike, comment.vote, comment.me?.isVoted ?: false)
            setCheckBox(binding.tvDislike, comment.dislikeCount, comment.me?.dislike ?: false)
            listAdapter.notifyItemChanged(0)
        }


        ProfileRepository.get().observe(viewLifecycleOwner) { profile ->
            viewModel.setProfile(profile)
        }

        // The login dialog carries the game's id, name and category; it is skipped when the
        // fragment has no context.
        viewModel.loginDestination.observe(viewLifecycleOwner, EventObserver<Pair<Game, String>> {
            val (game, straRes) = it
            context?.let { ctx ->
                TokenRepository.showRequireLoginDialog(
                    ctx,
                    TokenRepository.ToLoginData(
                        straRes,
                        game.id,
                        game.name,
                        game.category
                    )
                )
            }
        })

        viewModel.deleteReplyEvent.observe(viewLifecycleOwner) { event ->
            DialogHelper.showDialog(
                requireContext(),
                getString(R.string.game_comment_delete_dialog_title),
                getString(R.string.confirm_delete_the_content),
                getString(R.string.game_comment_dialog_confirm),
                getString(R.string.game_comment_dialog_cancel),
                {
                    // Login is checked again when the user confirms, so a delete is only requested
                    // for a logged-in user.
                    if (TokenRepository.isUserLogin()){
                        event.contentWithHandled?.let {
                            viewModel.doDelete(it)
                        }
                    } else {
                        viewModel.login("发布评论")
                    }
                }
            )
        }
        // Each load-all signal from the view model triggers one more page load.
        viewModel.loadAllAction.observe(viewLifecycleOwner){
            viewModel.loadMore()
        }
        viewModel.ellipseScrollEvent.observe(viewLifecycleOwner) {
            it.contentWithHandled?.let {
                scrollTopByPosition(it)
            }
        }

        // The input is cleared only on success; the toast fills the result string with "成功" or
        // "失败", and the loading dialog is dismissed in both cases.
        viewModel.sendResultEvent.observe(viewLifecycleOwner) { event ->
            event.contentWithHandled?.let {
                if (it) binding.etComment.setText("")
                ToastHelper.showToast(
                    requireContext(), getString(
                        R.string.game_reply_result,
                        if (it) "成功" else "失败"
                    )
                )
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Returns the view model's current comment with RESULT_OK so the caller can refresh it, then
     * closes the activity; returning true marks the back press as consumed.
     */
    override fun onBackPressed(): Boolean {
        val intent = Intent()
        intent.putExtra("intent_game_comment", viewModel.getComment())
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        return true
    }

    /**
     * A count of zero shows no text instead of "0", e.g. 0 gives "" and 12 gives "12".
     */
    private fun setCheckBox(cb: CheckBox, count: Int, isCheck: Boolean) {
        cb.text = if (count == 0) "" else count.toString()
        cb.isChecked = isCheck
    }

    companion object {
        private const val TAG = "game_comment_detail"

        //超过两千不允许发布的字符数
        private const val MAX_CONTENT_LENGTH = 2000
        /**
         * Duration in milliseconds for the smoothScrollBy call that aligns a visible row.
         */
        private const val ELLIPSE_ANIMATION_TIME = 500
        private const val SENDING_TIP = "发送中"
    }

}
