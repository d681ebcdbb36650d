/*
 * Shows one game's detail screen: it fills the header from the Game that GameDetailViewModel
 * emits, builds the tabbed pager, and wires up the download button, the inline video player and a
 * floating comment button. onCreate reads the arguments and registers two activity-result
 * launchers, and onCreateView inflates the binding. onViewCreated then creates the player helper
 * before initView attaches scroll and tab listeners and initViewModel subscribes to view-model
 * outputs and starts the load. Each game emission calls fillUi, rebuilds the tabs and calls
 * initDownload. Programmatic tab jumps lower two click flags so the tab listener skips its
 * interaction logging, and a main-thread handler delays the comment button's show animation until
 * onDestroyView clears it.
 */
package com.selvavia.shell.gamedetail.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.extensions.goneIf
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.setGameTags
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.PageSwitchDataHelper
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadView
import com.selvavia.core.download.ui.DownloadViewDownloadEnable
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.hotNum
import com.selvavia.core.extension.id
import com.selvavia.core.extension.manufacturer
import com.selvavia.core.extension.manufacturerDisplay
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.rank
import com.selvavia.core.extension.score
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.extension.getVideoThumbUrl
import com.selvavia.core.extension.isArticleSwitch
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.putAllPageSource
import com.selvavia.core.extension.toTwoDigits
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.showGame
import com.selvavia.core.player.Jessie
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.Tag
import com.selvavia.shell.databinding.FragmentGameDetailV2Binding
import com.selvavia.shell.dialog.ShareLinkFragment
import com.selvavia.shell.gamedetail.data.GameCommentDestination
import com.selvavia.shell.gamedetail.dialog.GameCommentTipsDialog
import com.selvavia.shell.gamedetail.player.GameDetailPlayerUIHelper
import com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel
import com.selvavia.shell.gamedetail.viewpage.GameDetailPagerAdapter
import com.selvavia.shell.home.gamelist.GameListFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

@AndroidEntryPoint
class GameDetailFragment : Hilt_GameDetailFragment() {

    /**
     * Set in onCreateView and also read in onDestroyView, so nothing may touch it before the view
     * is inflated.
     */
    private lateinit var binding: FragmentGameDetailV2Binding

    /**
     * Empty when the argument is missing; it is used for the initial load, the retry button and
     * the share URL.
     */
    private lateinit var gameId: String
    private var source: String? = null
    private val viewModel: GameDetailViewModel by viewModels()
    /**
     * Created in onViewCreated; the app-bar offset listener and the download click read its
     * player, so it must exist before initView runs.
     */
    private lateinit var playerUiHelper: GameDetailPlayerUIHelper
    /**
     * Set only when scrolling paused a playing video, so scrolling back resumes that playback but
     * never one the user paused.
     */
    private var shouldPlayWhenEnterScreen: Boolean = false
    /**
     * True means the next tab selection is the user's; programmatic jumps set it false so the
     * comment-tab log is skipped, and every selection resets it to true.
     */
    private var isCLickCommentTab: Boolean = true
    private var isClickArticleTab: Boolean = true
    /**
     * Holds the delayed comment-button show runnable; onDestroyView removes everything pending on
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seeded from the previous page's data, copied into each emitted game, shared with the player
     * helper, and extended with playback progress on download clicks.
     */
    private val pageSourceData: HashMap<String, String> = HashMap()
    private lateinit var commentLauncher: ActivityResultLauncher<GameCommentDestination>
    private lateinit var commentDetailLauncher: ActivityResultLauncher<Triple<GameComment, Game, Boolean>>
    private var pageAdapter: GameDetailPagerAdapter? = null

    /**
     * Bound to a game in initDownload; its downloadStateUi decides what a download click does.
     */
    private val downloadStateObserver = DownloadStateObserver(
        this, DownloadStateUi.Extension(true)
    )

    private var commentTipsDialog: GameCommentTipsDialog? = null

    /**
     * Last AppBar offset seen by the video listener, used to compute the scroll delta between
     * callbacks.
     */
    private var lastOffset = 0
    private fun fillUi(game: Game) {
        binding.ivIcon.run {
            showGame(game, this@GameDetailFragment)
        }
        binding.tvTitle.text = game.fullName
        binding.tvTitle.isSelected = true

        binding.tvDeveloper.visibleIf(game.manufacturerDisplay)
        binding.tvDeveloper.text = getString(R.string.developer_name, game.manufacturer)
        // Mirrored games hide the whole rating card; otherwise the bar shows half the score, so a
        // score of 9 gives 4.5 stars.
        if (game.isGameMirrored()) {
            binding.cvRatting.visibility = View.GONE
        } else {
            binding.cvRatting.visibility = View.VISIBLE
            binding.tvScore.text = game.score.toString()
            binding.ratingBar.rating = game.score / 2F
            // The rating and comment containers are toggled opposite ways, so exactly one of them
            // shows.
            binding.ratingContainer.visibleIf(game.isShowScore())
            binding.commentContainer.goneIf(game.isShowScore())
        }
        binding.icToolbarAvatar.run {
            showGame(game, this@GameDetailFragment)
        }
        // The hot index is shown only when hotNum is above 500, though its value is set either
        // way.
        binding.tvHotIndex.visibleIf(game.hotNum > 500)
        binding.tvHotIndex.setValue(getString(R.string.hot_index), game.hotNum)
        // A null rank hides the view and formats with an empty text and 0; it shows only with
        // non-blank text and a positive value.
        binding.tvHotRank.visibleIf(!game.rank?.text.isNullOrBlank() && (game.rank?.value ?: 0) > 0)
        binding.tvHotRank.text =
            getString(R.string.hot_rank, game.rank?.text ?: "", game.rank?.value ?: 0)

        binding.tvToolbarTitle.text = game.fullName
        val thumbUrl = game.getVideoThumbUrl()
        val imageView = binding.sivCover
        SdgImageHelper.loadImage(this, thumbUrl, imageView)
    }

    private var hasShowMarquee: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null result is treated as an empty map, so the page-source map always starts
        // initialized.
        pageSourceData.putAll(PageSwitchDataHelper.popPreviousPageData() ?: mapOf())
        // The default covers a missing key and the elvis covers a missing arguments bundle, so
        // gameId is never null.
        gameId = arguments?.getString("data_game_id", "") ?: ""
        source = arguments?.getString("intent_game_detail_source")


        // Registration happens in onCreate because result launchers must be registered before the
        // fragment is created; only RESULT_OK with an intent yields a comment, and null results
        // are dropped.
        commentLauncher = registerForActivityResult(object : ActivityResultContract<GameCommentDestination, GameComment?>() {
            override fun createIntent(context: Context, input: GameCommentDestination): Intent {
                return IntentUtils.getGameCommentIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): GameComment? {
                return if (intent != null && resultCode == Activity.RESULT_OK) {
                    intent.getParcelableExtra("intent_game_comment")
                } else null
            }
        }) { data: GameComment? ->
            data?.let { viewModel.notifyCommentsChanged(it) }
        }
        // Same contract as commentLauncher, but a returned comment is reported as a vote change
        // rather than a new comment.
        commentDetailLauncher = registerForActivityResult(object : ActivityResultContract<Triple<GameComment, Game, Boolean>, GameComment?>() {
            override fun createIntent(context: Context, input: Triple<GameComment, Game, Boolean>): Intent {
                return IntentUtils.getGameCommentDetailIntent(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): GameComment? {
                return if (intent != null && resultCode == Activity.RESULT_OK) {
                    intent.getParcelableExtra("intent_game_comment")
                } else null
            }
        }) { data: GameComment? ->
            data?.let { viewModel.notifyCommentVoteChanged(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentGameDetailV2Binding.inflate(inflater, container, false)
        // Ties data-binding observation to the view lifecycle rather than the fragment's longer
        // one.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        commentLauncher.unregister()
        commentDetailLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the activity reference stored on the toolbar in onViewCreated.
        binding.toolBar.tag = null
        // viewDuration holds the start time from onViewCreated; it becomes elapsed milliseconds,
        // e.g. start 10000 and now 25000 give 15000.
        viewDuration = abs(System.currentTimeMillis() - viewDuration)
        viewModel.logDetailPageView(viewDuration, source)
        // Stops a pending show runnable from touching the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        binding.ivComment.animate().cancel()
    }

    /**
     * Runs on every game emission: it rebinds the observer to the new game, pushes state changes
     * into pvDownload and attaches the observer.
     */
    private fun initDownload(game: Game) {
        downloadStateObserver.setGame(game) { state  ->
            binding.pvDownload.updateState(state)
        }
        downloadStateObserver.onAttach()
        binding.rlDownloadContainer.setOnClickListener {
            // With media loaded, progress and timestamp go into both the game's localVar and
            // pageSourceData before the click is handled.
            if (playerUiHelper.player.currentMediaItem != null) {
                val progress = "${playerUiHelper.player.progress.toTwoDigits()}%"
                val playTs = playerUiHelper.player.currentTimestamp.toString()
                game.localVar[PARAM_PROGRESS] = progress
                game.localVar[PARAM_PLAY_TS] = playTs
                pageSourceData[PARAM_PROGRESS] = progress
                pageSourceData[PARAM_PLAY_TS] = playTs
            }
            // DownloadView only shows the tips dialog, the enabled state also starts the download
            // through the validation chain, and every other state is handled by the observer.
            when (downloadStateObserver.downloadStateUi) {
                is DownloadView -> {
                    showCommentTipsDialog()
                }

                is DownloadViewDownloadEnable -> {
                    showCommentTipsDialog()
                    // 开始下载
                    ValidateChainCreator.startDownload(game)
                }

                else -> downloadStateObserver.handleClick(requireContext())
            }
        }
    }

    private fun initView() {
        binding.appBar.run {
            // Shows the toolbar avatar once the collapse reaches the tallest of the player, cover
            // and spacer; heights 600, 400 and 300 with offset -650 give 650 ≥ 600, so it shows.
            addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val offset = abs(verticalOffset)
                val expandedOffset = max(
                    binding.playerView.height,
                    max(binding.sivCover.height, binding.llSpace.height)
                )
                val isFullyVisible = offset >= expandedOffset
                viewModel.showToolbarAvatar(isFullyVisible)
            })
            addOnOffsetChangedListener(OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (playerUiHelper.isAttachedToGame) {
                        // lastOffset is updated before the zero check, so a repeated offset is
                        // ignored without losing the baseline.
                        val verticalDy = verticalOffset - lastOffset
                        lastOffset = verticalOffset
                        if (verticalDy == 0) return@OnOffsetChangedListener
                        // The visible rect's height over the measured height gives the hidden
                        // share; 300 visible of 800 gives 0.625, which pauses.
                        val rect = Rect()
                        binding.playerView.getLocalVisibleRect(rect)
                        val invisiblePercentage = 1 - rect.height()
                            .toFloat() / binding.playerView.measuredHeight.toFloat()
                        // && binds tighter than ||, so this pauses when over half is hidden, or
                        // when the ratio is exactly 0 while the bar is off offset 0.
                        if (invisiblePercentage > 0.5f || invisiblePercentage == 0f && verticalOffset != 0) {
                            if (playerUiHelper.player.playWhenReady) {
                                // video 不可见, 暂停
                                playerUiHelper.player.pause()
                                shouldPlayWhenEnterScreen = true
                            }
                        } else {
                            if (!playerUiHelper.player.playWhenReady && shouldPlayWhenEnterScreen) {
                                playerUiHelper.player.play()
                                shouldPlayWhenEnterScreen = false
                            }
                        }
                    }
                }
            })
        }
        binding.errorContainer.root.visibility = View.GONE
        binding.errorContainer.btnError.setOnClickListener {
            viewModel.loadGameDetailData(gameId)
        }
        // Tab positions are fixed indices that the constants in the companion compare against.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val nowPosition = tab.position
                val isFromComment = nowPosition == GAME_DETAIL_TAB_COMMENT_POSITION
                // Logs only user selections of the comment tab, because programmatic jumps clear
                // the flag first.
                if(isCLickCommentTab&&isFromComment){
                    viewModel.logCommentTabInteraction()
                }
                viewModel.checkIfCommentButtonVisible(isFromComment)
                // The article tab hides the download bar, and every other tab shows it again.
                if (tab.position == GAME_DETAIL_TAB_ARTICLE_POSITION) {
                    if(isClickArticleTab){
                        viewModel.logArticleTabInteraction()
                    }
                    binding.llDownloadContainer.visibility = View.GONE
                } else {
                    binding.llDownloadContainer.visibility = View.VISIBLE
                }
                isClickArticleTab =true
                isCLickCommentTab = true
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        binding.clDownloadCenter.setOnClickListener {
            viewModel.downloadCenterUseCase.navigateToDownloadCenterPage("游戏详情")
        }

        binding.viewPager.run {
            GameListFragment.slowViewpageScrollSensitivity(this)
        }

        // The log fires only once a game has loaded, but the share sheet opens either way, built
        // from webHost and gameId.
        binding.clShare.setOnClickListener {
            viewModel.game.value?.let {
                LogUtils.logGameDetailShare(
                    it.id, it.name, it.nameSuffix, it.nameTag, it.category,
                    it.getTagNameList(), "链接"
                )
            }
            ShareLinkFragment.show(
                EnvHelper.webHost + "web/game/index.html?id=" + gameId,
                requireContext()
            )
        }
    }

    private fun initViewModel() {
        binding.viewModel = viewModel
        viewModel.hotRankVisible.observe(viewLifecycleOwner) {
            binding.tvHotRank.visibleIf(it)
        }
        // Each emission refills the header and replaces the adapter and mediator; a non-mirrored
        // game with articles gets tabs at 0, 1 and 2, matching the position constants.
        viewModel.game.observe(viewLifecycleOwner) { game ->
            game.putAllPageSource(pageSourceData)
            fillUi(game)
            val tabTitleList: MutableList<String> = when {
                game.isGameMirrored() -> mutableListOf(TAB_TITLE_DETAIL)
                else -> mutableListOf(TAB_TITLE_DETAIL, TAB_TITLE_COMMENT)
            }
            if (game.isArticleSwitch()) {
                tabTitleList.add(TAB_TITLE_ARTICLE)
            }
            pageAdapter = GameDetailPagerAdapter(this)
            pageAdapter!!.submitList(tabTitleList)
            binding.viewPager.adapter = pageAdapter
            // Tab titles come from the same list given to the adapter, so titles and pages stay
            // aligned.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitleList[position]
            }.attach()
            initDownload(game)
        }
        viewModel.showVideoAction.observe(viewLifecycleOwner) { game ->
            showVideo(game)
        }
        viewModel.tags.observe(viewLifecycleOwner) { tags ->
            showTags(tags)
        }
        viewModel.showMajorEventDialogAction.observe(viewLifecycleOwner, EventObserver {
            DialogHelper.showGameBigEventDialog(it)
        })
        // True shows the error panel with a retry button, and false hides it.
        viewModel.loadFailure.observe(viewLifecycleOwner) {
            if (it) {
                binding.errorContainer.root.visibility = View.VISIBLE
                binding.errorContainer.tvError.text = "嗷，网络好像开小差了~"
                binding.errorContainer.btnError.visibility = View.VISIBLE
                binding.errorContainer.btnError.text = REFRESH
            } else {
                binding.errorContainer.root.visibility = View.GONE
            }
        }
        viewModel.goBackAction.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })
        // The flag drops before the smooth jump, so the tab listener treats the switch as
        // programmatic.
        viewModel.viewAllCommentsAction.observe(viewLifecycleOwner, EventObserver {
            // 评论tab点击区分来源
            isCLickCommentTab = false
            binding.viewPager.setCurrentItem(GAME_DETAIL_TAB_COMMENT_POSITION,true)

        })
        // Same as view-all, but it first collapses the app bar with animation so the comment list
        // gets the screen.
        viewModel.commentsListDestination.observe(viewLifecycleOwner, EventObserver {
            // 评论tab点击区分来源
            isCLickCommentTab = false
            binding.appBar.setExpanded(false, true)

            binding.viewPager.setCurrentItem(GAME_DETAIL_TAB_COMMENT_POSITION,true)
        })
        // The pair carries the game and the source label that are handed to the login dialog.
        viewModel.loginDestination.observe(viewLifecycleOwner, EventObserver {
            val game = it.first
            val source = it.second
            context?.let { cxt ->
                TokenRepository.showRequireLoginDialog(
                    cxt,
                    TokenRepository.ToLoginData(
                        source, game.id, game.name,
                        game.category, game.nameSuffix, game.nameTag
                    )
                )
            }
        })
        viewModel.commentDestination.observe(viewLifecycleOwner, EventObserver {
            commentLauncher.launch(it)
        })
        viewModel.commentDetailDestination.observe(viewLifecycleOwner, EventObserver {
            commentDetailLauncher.launch(it)
        })
        // Animated show or hide happens only while the pager is on the comment tab.
        viewModel.showCommentButtonAction.observe(viewLifecycleOwner, EventObserver { show ->
            // 只在评论tab出现
            if (isTabCommentSelected()) startCommentButtonScaleAnimator(show)
        })
        // A null tab flag falls back to the current page, so (true, null) on the comment tab shows
        // the button at once.
        viewModel.showCommentButtonWithoutAnimationAction.observe(viewLifecycleOwner, EventObserver { (show, tabSelectedParam) ->
            val tabSelected = tabSelectedParam ?: isTabCommentSelected()
            setCommentButtonVisible(show && tabSelected)
        })
        // Switches without smooth scrolling, and clears the article flag so the selection is not
        // logged.
        viewModel.viewMoreArticlesAction.observe(viewLifecycleOwner, EventObserver {
            isClickArticleTab = false
            binding.viewPager.setCurrentItem(GAME_DETAIL_TAB_ARTICLE_POSITION,false)
        })
        viewModel.isToolbarAvatarShow.observe(viewLifecycleOwner) {
            binding.tvToolbarTitle.visibleIf(it)
            // The marquee starts only the first time the title appears; every other emission
            // deselects it.
            if (!hasShowMarquee && it) {
               hasShowMarquee = true
                binding.tvToolbarTitle.isSelected = true
            } else {
                binding.tvToolbarTitle.isSelected = false
            }
        }
        // Called after every observer is registered, so no emitted result is missed.
        viewModel.loadGameDetailData(gameId)

        // The collector restarts each time the view reaches STARTED and is cancelled below it;
        // collectLatest drops work for superseded hints.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCenterUseCase.downloadOrUpdateHint.collectLatest {
                    val coming = it.first
                    val show = it.second
                    // first plays the hint animation, otherwise it is reset to the start and
                    // stopped; second controls the dot.
                    if (coming) {
                        binding.lavDownloadCenter.playAnimation()
                    } else {
                        binding.lavDownloadCenter.setProgress(0f)
                        binding.lavDownloadCenter.cancelAnimation()
                    }
                    binding.vDot.visibleIf(show)
                }
            }
        }
    }

    /**
     * Compares against fixed index 1, so it assumes the comment tab sits second.
     */
    private fun isTabCommentSelected(): Boolean {
        return binding.viewPager.currentItem == GAME_DETAIL_TAB_COMMENT_POSITION
    }

    /**
     * Showing restores full scale at once in case a hide animation left it at 0, and hiding
     * cancels any pending or running animation.
     */
    private fun setCommentButtonVisible(visible: Boolean) {
        if (visible) {
            binding.ivComment.scaleX = COMMENT_BUTTON_SHOW_SCALE
            binding.ivComment.scaleY = COMMENT_BUTTON_SHOW_SCALE
        } else {
            handler.removeCallbacks(startCommentButtonAnimationRunnable)
            binding.ivComment.animate().cancel()
        }
        binding.ivComment.visibleIf(visible)
    }

    /**
     * The dialog instance is created once and reused on later clicks.
     */
    private fun showCommentTipsDialog() {
        if (commentTipsDialog == null) {
            commentTipsDialog = GameCommentTipsDialog.newInstance()
        }
        commentTipsDialog?.show(childFragmentManager, COMMENT_TIPS_DIALOG_TAG)
    }

    private fun showTags(tags: ArrayList<Tag>?) {
        // Null or empty tags return early and leave the container's visibility unchanged.
        if (tags.isNullOrEmpty()) {
            return
        }
        binding.llTagContainer.visibility = View.VISIBLE
        binding.llTagContainer.setGameTags(
            tags, TAG_TEXT_SIZE, TAG_PADDING_HORIZONTAL, TAG_PADDING_VERTICAL, 0
        )
    }

    private fun showVideo(game: Game) {
        playerUiHelper.attachToGame(this, game)
    }

    /**
     * A pending show is always cancelled first so only the latest request wins; show waits
     * SHOW_IMAGE_POST_DELAY, while hide starts at once.
     */
    private fun startCommentButtonScaleAnimator(isShow: Boolean) {
        handler.removeCallbacks(startCommentButtonAnimationRunnable)
        if (isShow) {
            handler.postDelayed(startCommentButtonAnimationRunnable, SHOW_IMAGE_POST_DELAY)
        } else {
            startScale(COMMENT_BUTTON_HIDDEN_SCALE)
        }
    }

    /**
     * animatedValue runs from 0 at the start to 1 at the end, so a show makes the view visible on
     * its first frame and a hide makes it gone on its last.
     */
    private fun startScale(scale: Float) {
        binding.ivComment.animate().setUpdateListener {
            val value = it.animatedValue as Float
            if (scale == COMMENT_BUTTON_SHOW_SCALE && value == COMMENT_BUTTON_HIDDEN_SCALE)
                binding.ivComment.visibility = View.VISIBLE
            if (scale == COMMENT_BUTTON_HIDDEN_SCALE && value == COMMENT_BUTTON_SHOW_SCALE)
                binding.ivComment.visibility = View.GONE
        }
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(SCALE_ANIMATION_DURATION)
            .start()
    }

    /**
     * Holds the view-creation timestamp until onDestroyView turns it into a duration.
     */
    private var viewDuration = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDuration = System.currentTimeMillis()
        // Stores the hosting activity on the toolbar view; onDestroyView clears it.
        binding.toolBar.tag = activity
        // Must be built before initView and initViewModel, whose listeners and video action use
        // it.
        playerUiHelper = GameDetailPlayerUIHelper(
            binding.playerView,
            Jessie.with(requireContext()).observe(viewLifecycleOwner),
            pageSourceData
        )
        initView()
        initViewModel()
    }

    /**
     * Recomputed on each access from the toolbar's on-screen visible area, so it needs an inflated
     * binding.
     */
    val toolBarContainerRect: Rect
        get() = Rect().apply { binding.toolBar.getGlobalVisibleRect(this) }

    companion object {
        /**
         * 业务定义的参数[发布评论]
         */
        const val PUBLISH_COMMENT_SOURCE = "发布评论"

        /**
         * 业务定义的参数[评论点赞]
         */
        const val VOTE_COMMENT_SOURCE = "评论点赞"

        private const val REFRESH = "刷新"
        private const val COMMENT_TIPS_DIALOG_TAG = "comment_tips_dialog_tag"
        private const val TAG_TEXT_SIZE = 12f
        private const val TAG_PADDING_HORIZONTAL = 6f
        private const val TAG_PADDING_VERTICAL = 2f
        private const val SHOW_IMAGE_POST_DELAY = 1000L
        private const val SCALE_ANIMATION_DURATION = 200L
        private const val COMMENT_BUTTON_SHOW_SCALE = 1f
        private const val COMMENT_BUTTON_HIDDEN_SCALE = 0f
        const val TAB_TITLE_DETAIL = "详情"
        const val TAB_TITLE_COMMENT = "评论"
        const val TAB_TITLE_ARTICLE = "资讯"
        /**
         * These must match the order in which initViewModel adds tab titles.
         */
        private const val GAME_DETAIL_TAB_COMMENT_POSITION = 1
        private const val GAME_DETAIL_TAB_ARTICLE_POSITION = 2
        private const val PARAM_PROGRESS = "progress"
        private const val PARAM_PLAY_TS = "play_ts"
    }

    /**
     * Kept as a single instance so the handler's removeCallbacks calls match the runnable that was
     * posted.
     */
    private val startCommentButtonAnimationRunnable = Runnable {
        startScale(COMMENT_BUTTON_SHOW_SCALE)
    }
}
