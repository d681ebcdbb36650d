/*
 * Shows an article video full screen as its own activity, reusing the player kept in
 * ArticlePlayerHolder instead of creating one. onCreate reads the video from the intent, then
 * initView, initListener and initData must run in that order: initView fills the lateinit
 * controls, initListener wires them to the shared player, and initData moves that player onto this
 * screen's view. Player callbacks switch between the loading, play/pause and error views. Playback
 * pauses in onPause and restarts in onResume.
 */
package com.selvavia.shell.home.article

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.lg.common.utils.NetworkHelper
import com.selvavia.core.base.BaseBindingActivity
import com.selvavia.core.widget.ExoPlayerTimeBar
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.ArticleDialogPlayerFullscreenBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.google.android.exoplayer2.PlaybackException

class ArticleFullScreenDialog :
    BaseBindingActivity<ArticleDialogPlayerFullscreenBinding>() {
    /**
     * Stays null until initListener copies it from ArticlePlayerHolder, so every call on it is
     * null-safe.
     */
    private var articlePlayer: ArticlePlayer? = null
    private lateinit var btnMute: SwitchCompat
    private lateinit var btnSmall: AppCompatImageButton
    private lateinit var btnPause: AppCompatImageButton
    private lateinit var btnPlay: AppCompatImageButton
    private lateinit var progressBar: ExoPlayerTimeBar
    /**
     * Main-looper handler for the delayed controller hide; seeking, pausing and onDestroy clear
     * all of its callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var video: Article.Video


    private fun initListener() {

        viewBinding.defaultToolbarBackContainer.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnSmall.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The listeners below capture this local snapshot, not the field, so they keep using the
        // player read here.
        articlePlayer = ArticlePlayerHolder.articlePlayer
        val articlePlayer = this.articlePlayer
        if (articlePlayer == null) {
            // ignore
        } else {
            // A player that is not yet set up gets this screen's view and its saved mute setting.
            // One already in use only gets its controller hidden after CONTROLLER_TIME_OUT, 3000
            // ms.
            if (!articlePlayer.isInit()) {
                articlePlayer.setPlayerView(viewBinding.playerView)
                articlePlayer.restoreMuteFromLocalConfig()
            } else {
                // 播放器显示的时候，3秒后自动把播放器的工具栏隐藏起来
                handler.postDelayed(
                    { viewBinding.playerView.hideController() },
                    CONTROLLER_TIME_OUT,
                )
            }
        }

        // The switch is checked when sound is on, the inverse of isMute. With no player it
        // defaults to checked.
        btnMute.isChecked = !(articlePlayer?.isMute() ?: false)
        btnMute.setOnCheckedChangeListener { buttonView, isChecked ->
            articlePlayer?.mute(!isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        btnPlay.setOnClickListener {
            articlePlayer?.play(this, video)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        btnPause.setOnClickListener {
            articlePlayer?.pause()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        progressBar.setOnSeekChangeListener {
            // Cancels a pending controller hide so the controls stay visible while seeking.
            handler.removeCallbacksAndMessages(null)
            articlePlayer?.seekTo(it)
        }
        viewBinding.btnRetryVideo.setOnClickListener {
            // With no network the player is not retried, and a toast says playback failed.
            if (NetworkHelper.isNetworkAvailable(this)) {
                articlePlayer?.retry(this)
            } else {
                ToastHelper.showToast(this, "网络错误，视频播放失败")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        articlePlayer?.setArticlePlayerListener(object: ArticlePlayer.ArticlePlayerListener {
            override fun onProgress(positionMs: Long) {

            }

            // While the loading indicator is visible, both play and pause stay hidden whatever
            // isPlaying says. Once it is gone, exactly one of the two buttons shows.
            override fun isPlayingChange(isPlaying: Boolean) {
                // 只有在不显示加载中，播放按钮才能改变它的状态
                val isNoLoading = viewBinding.ivVideoLoading.visibility == View.VISIBLE
                if (isNoLoading) {
                    btnPlay.isVisible = false
                    btnPause.isVisible = false
                    return
                }
                if (isPlaying) {
                    btnPlay.isVisible = false
                    btnPause.isVisible = true
                } else {
                    // When playback stops, the pending auto-hide is dropped so the play button's
                    // controller stays up.
                    handler.removeCallbacksAndMessages(null)

                    btnPlay.isVisible = true
                    btnPause.isVisible = false
                }
            }

            override fun ready(player: ArticlePlayer, playerView: StyledPlayerView) {
                // 播放器加载完成之后，就可以隐藏loading的view了
                viewBinding.ivVideoLoading.isVisible = false
            }

            override fun loading() {
                viewBinding.ivVideoLoading.isVisible = true
            }

            override fun onPlayerError(error: PlaybackException) {
                setError()
            }
        })
    }

    private fun initData(){
        // Runs after initListener, so a player created elsewhere is moved onto this screen's view.
        articlePlayer?.switchPlayerView(viewBinding.playerView)
    }

    private fun initView() {
        val videoHeight = video.height
        val videoWidth = video.width
        // Only a strictly wider video goes landscape. For example, 1920x1080 is landscape, while
        // 1080x1080 and 720x1280 are portrait.
        if (videoWidth > videoHeight) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // These views sit inside the player's controller layout, and the !! throws if any id is
        // missing from it.
        btnMute = viewBinding.playerView.findViewById<SwitchCompat>(R.id.btnMute)!!
        btnSmall = viewBinding.playerView.findViewById<AppCompatImageButton>(R.id.btnSmall)!!
        btnPause = viewBinding.playerView.findViewById<AppCompatImageButton>(R.id.my_exo_pause)!!
        btnPlay = viewBinding.playerView.findViewById<AppCompatImageButton>(R.id.my_exo_play)!!
        progressBar = viewBinding.playerView.findViewById<ExoPlayerTimeBar>(R.id.exo_progress)!!
    }

    private fun setError() {
        viewBinding.ivVideoLoading.isVisible = false
        // Posted on the player view, so the controller is hidden 50 ms later and not at once.
        viewBinding.playerView.postDelayed({
            viewBinding.playerView.hideController()
        }, 50)
        viewBinding.videoErrorArea.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity cannot run without a video, so a missing extra fails creation here, before
        // any view setup.
        video = intent.getParcelableExtra<Article.Video>(KEY_VIDEO)
            ?: throw IllegalArgumentException("video can not be null")
        DensityHelper.applyFullScreen(this)
        DensityHelper.setStatusBarStyle(this, false, false)
        // Must come before initView, because initView picks the orientation and looks up the
        // controls.
        hideSystemBars(window.decorView)
        initView()
        initListener()
        initData()
    }

    override fun onCreateViewBinding(savedInstanceState: Bundle?): ArticleDialogPlayerFullscreenBinding {
        return ArticleDialogPlayerFullscreenBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }


    override fun onPause() {
        super.onPause()
        articlePlayer?.pause()
        // Passing 0, 0 removes the exit transition to match the NO_ANIMATION start.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after onCreate, so playback starts without any tap.
        articlePlayer?.play(this, video)
    }

    companion object {
        private const val KEY_VIDEO = "key_video"
        private const val CONTROLLER_TIME_OUT = 3000L

        @JvmStatic
        fun start(context: Context, video: Article.Video) {
            // The Article.Video goes in as a Parcelable extra under KEY_VIDEO, and onCreate reads
            // it back with that key.
            val intent = Intent(context, ArticleFullScreenDialog::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION,
            )
            intent.putExtra(KEY_VIDEO, video)
            context.startActivity(intent)
        }


        @JvmStatic
        fun hideSystemBars(decorView: View) {
            // If the decor view has no insets controller, nothing is hidden. Otherwise the system
            // bars are hidden and come back briefly on a swipe.
            ViewCompat.getWindowInsetsController(decorView)
                ?.let { windowInsetsController ->
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                    windowInsetsController.isAppearanceLightNavigationBars = true
                }
        }
    }
}
