/*
 * Shows a game's pre-launch package check as a dialog: a title, a message, a list of check targets
 * whose install state is revealed after a one-second progress animation, and an optional row of
 * recommended links. onCreateDialog reads the game and check data from the arguments.
 * onViewCreated fills the views, and showPackageList builds the adapter and starts the animation.
 * When the animation ends, every target is replaced by a copy whose status comes from
 * ThirdPackageCheckValidator. The close and cancel buttons post an empty fragment result, and
 * every button click is logged through wrapLogPackageCheckPopClick.
 */
package com.selvavia.shell.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.runOnUiThread
import com.lg.common.extensions.toResString
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.SPUtils
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.BezierInterpolator
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.download.validate.validator.ThirdPackageCheckValidator
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.scheme.SchemeManager
import com.selvavia.core.widget.recycleview.divider.RecycleViewDividerItemDecoration
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GamePackageCheck
import com.selvavia.shell.data.Link
import com.selvavia.shell.databinding.DialogDetectPackageBinding
import com.selvavia.shell.databinding.ItemGamePackageCheckBinding

/**
 * 游戏启动检测
 */
class DialogDetectPackageFragment :
    BaseDialogFragment<DialogDetectPackageBinding>(R.layout.dialog_detect_package) {

    companion object {
        const val KEY_DATA = "key_data"
        const val KEY_GAME = "key_game"
        const val FRAGMENT_RESULT_KEY = "DialogDetectPackageFragment"
        /**
         * Combined with the game id, this becomes a preference key that is set to true as soon as
         * the dialog is created for a "ONCE" popup rule.
         */
        const val PREFIX_GAME_HAS_DETECT_PACKAGE = "game-has-detect-"
        /**
         * Combined with the game id, this becomes the preference key that the cancel button sets
         * to true.
         */
        const val PREFIX_GAME_NEVER_PROMPT = "prefix_game_never_prompt-"
        /**
         * Goes after every recommended link text except the last; DIVIDER_MAO_HAO goes after the
         * leading label.
         */
        const val DIVIDER = "、"
        const val DIVIDER_MAO_HAO = ":  "
        private const val ANIMATION_DURATION = 1000L
        private const val DOWNLOADING_GAME_TIPS = "闪电龟正为您执行安装任务，请稍等（>.<）"

        /**
         * Passes the game and the check data as parcelables, because onCreateDialog reads them
         * back from the arguments. The fragment tag is the simple class name.
         */
        fun show(game: Game, data: GamePackageCheck, fragmentManager: FragmentManager) {
            val dialogDetectPackageFragment = DialogDetectPackageFragment()
            dialogDetectPackageFragment.arguments = Bundle().apply {
                putParcelable(KEY_DATA, data)
                putParcelable(KEY_GAME, game)
            }
            dialogDetectPackageFragment.show(fragmentManager, DialogDetectPackageFragment::class.java.simpleName)
        }

        /**
         * Sends the game's id, name, category, name suffix and name tag to LogUtils, together with
         * the tracking label of the clicked button and the popup rule.
         */
        fun wrapLogPackageCheckPopClick(
            game: Game,
            btnTextTrack: String,
            popRule: String,
        ) {
            LogUtils.logPackageCheckPopClick(
                game.id,
                game.name,
                game.category,
                btnTextTrack,
                game.nameSuffix,
                game.nameTag,
                popRule
            )
        }

    }

    /**
     * These tracking labels are resolved in property initializers, so they are fixed when the
     * fragment instance is constructed.
     */
    private val labelDataTrackInstallAll = R.string.label_data_track_install_all.toResString()
    private val labelDataTrackNotShowNextTime =
        R.string.label_data_track_not_show_next_time.toResString()
    private val labelRecommendOther = R.string.recommend_other.toResString()
    private val labelDataTrackOtherLink = R.string.label_data_track_other_link.toResString()
    private val labelDataClose = R.string.label_data_track_close.toResString()

    /**
     * Assigned in onCreateDialog; every click handler dismisses through it, so it must exist
     * before any view is clicked.
     */
    lateinit var mDialog: Dialog
    var mGame: Game? = null
    var data: GamePackageCheck? = null
    /**
     * Stays empty when there is no game argument, in which case the preference keys built from it
     * are just their prefixes.
     */
    var mGameId: String = ""
    /**
     * Only initialized in showPackageList. btnAllInstall reads it, but that button is only visible
     * when some target has an installGame, and that requires the non-empty branch that calls
     * showPackageList.
     */
    private lateinit var adapter: GamePackageCheckAdapter

    override val viewBinding by viewBinding(DialogDetectPackageBinding::bind)

    /**
     * The arguments are read here rather than in onViewCreated, so mGame, mGameId and data are
     * ready for both the ONCE flag and the later view setup.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            mGame = it.getParcelable(KEY_GAME)
            mGameId = mGame?.id ?: ""
            data = it.getParcelable(KEY_DATA)
        }
        data?.let {
            // For a "ONCE" rule, the shown-once flag is written just by creating the dialog,
            // before the user presses anything.
            if (it.popupRule == "ONCE") {
                thisGameIdNotShowDialog()
            }
        }
        // The title is removed and the window background made transparent, so only the inflated
        // layout is visible, centered on screen.
        mDialog = Dialog(requireContext(), R.style.DefaultAlertDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window?.setGravity(Gravity.CENTER)
        DialogHelper.checkForGraying(mDialog)
        return mDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            data?.let {
                title.text = it.title
                tvMessage.text = it.content
                // Copies the targets into a fresh mutable list; a null checkTargets gives an empty
                // list and the package area is hidden.
                val targets = arrayListOf<GamePackageCheck.CheckTarget>()
                it.checkTargets?.let { checkTargets ->
                    targets.addAll(checkTargets)
                }
                if (targets.isEmpty()) {
                    showWhenPackageListEmpty(viewBinding)
                } else {
                    showPackageList(viewBinding, targets)
                }

                val recommendLinks = it.recommendLinks
                if (recommendLinks.isNullOrEmpty()) {
                    tuijian.visibility = View.GONE
                } else {
                    // 跳转区域存在
                    showHasRecommendList(viewBinding, it)
                }

                // The close button posts an empty result under FRAGMENT_RESULT_KEY before
                // dismissing, so a listener registered for that key is notified. Logging is
                // skipped when there is no game.
                ivClose.setOnClickListener { v ->
                    Bundle().also { bd ->
                        setFragmentResult(FRAGMENT_RESULT_KEY, bd)
                    }
                    mDialog.dismiss()
                    mGame?.let { game ->
                        wrapLogPackageCheckPopClick(
                            game = game,
                            btnTextTrack = labelDataClose,
                            popRule = it.popupRule
                        )
                    }
                }
                // Unlike close and cancel, install-all posts no fragment result; it only
                // dismisses, logs and starts the installs.
                btnAllInstall.setOnClickListener { v ->
                    mDialog.dismiss()
                    mGame?.let { game ->
                        // 数据埋点
                        wrapLogPackageCheckPopClick(
                            game = game,
                            btnTextTrack = labelDataTrackInstallAll,
                            popRule = it.popupRule
                        )
                    }
                    // If the detection animation has finished, this is the copied list with
                    // statuses 1 or -1. Otherwise it is the list as received, with its original
                    // statuses.
                    val currentList = adapter.currentList
                    installAllGame(currentList)
                }

                // Besides posting the empty result, cancel sets the never-prompt flag for this
                // game id.
                btnCancel.setOnClickListener { v ->
                    Bundle().also { bd ->
                        setFragmentResult(
                            FRAGMENT_RESULT_KEY,
                            bd
                        )
                    }
                    mDialog.dismiss()
                    // 本次游戏不再弹窗
                    SPUtils.setBoolean("$PREFIX_GAME_NEVER_PROMPT$mGameId", true)
                    mGame?.let { game ->
                        wrapLogPackageCheckPopClick(
                            game = game,
                            btnTextTrack = labelDataTrackNotShowNextTime,
                            popRule = it.popupRule
                        )
                    }
                }

                // Install-all is only offered when at least one target carries an installGame;
                // with no targets it stays hidden.
                val hasInstallGame = targets.any { item -> item.installGame != null }
                btnAllInstall.visibility = if (hasInstallGame) View.VISIBLE else View.GONE
                // A "FORCE" rule hides the cancel button, which also removes the only path that
                // writes the never-prompt flag.
                btnCancel.visibility = if (it.popupRule == "FORCE") View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * Skips targets already detected as installed (status 1) and targets without an installGame,
     * then acts on each game's download task state. For example, statuses 1, -1 and -1 where only
     * one of the -1 targets has an installGame leaves exactly one game. If that game is PAUSED it
     * is resumed; any state other than DOWNLOADED, DOWNLOADING or PAUSED starts a new download.
     */
    private fun installAllGame(list: List<GamePackageCheck.CheckTarget>) {
        val filter = list.filter { item -> item.status != 1 }
        val games = filter.mapNotNull { item -> item.installGame }
        var hasDownloading = false
        for (game in games) {
            val status = DownloadRepository.queryTaskStatus(game.id)
            when (status) {
                ApkStatus.DOWNLOADED -> {
                    ValidateChainCreator.installGame(game,true)
                }

                ApkStatus.DOWNLOADING -> {
                    hasDownloading = true
                }

                ApkStatus.PAUSED -> {
                    ValidateChainCreator.resumeDownload(game,true)
                }

                else -> {
                    ValidateChainCreator.startDownload(game,true)
                }
            }
        }
        // The toast is shown once after the loop, however many games were already downloading.
        if (hasDownloading) {
            ToastHelper.toast(DOWNLOADING_GAME_TIPS)
        }
    }

    /**
     * Fills tuijianContentArea with a label view followed by one clickable TextView per link. For
     * links A, B and C the views read "label:  ", "A、", "B、" and "C".
     */
    @SuppressLint("SetTextI18n")
    private fun showHasRecommendList(
        binding: DialogDetectPackageBinding,
        data: GamePackageCheck
    ) {
        val context = binding.root.context
        binding.tuijian.visibility = View.VISIBLE
        // Clears earlier children, so calling this again does not duplicate the row.
        binding.tuijianContentArea.removeAllViews()
        val links = arrayListOf<Link>()
        links.addAll(data.recommendLinks ?: arrayListOf())
        links.forEachIndexed { index, link ->
            val content = if (index == links.size - 1) link.text else link.text + DIVIDER
            // The label is added only while handling the first link, so it sits before that link's
            // view and appears only when at least one link exists.
            if (index == 0) {
                val textView = TextView(context)
                textView.text = "$labelRecommendOther$DIVIDER_MAO_HAO"
                TextViewCompat.setTextAppearance(textView, R.style.tuijianItemLabel)
                textView.gravity = Gravity.CENTER_VERTICAL
                binding.tuijianContentArea.addView(
                    textView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            val v = TextView(context).also { tv ->
                tv.text = content
                // Each view captures its own link, so a click opens that link through
                // SchemeManager and then logs with the other-link label.
                tv.setOnClickListener { v ->
                    SchemeManager.handleShellLinkJump(v.context, link)
                    mGame.let { mg ->
                        mg?.run {
                            wrapLogPackageCheckPopClick(
                                game = this,
                                btnTextTrack = labelDataTrackOtherLink,
                                popRule = data.popupRule
                            )
                        }
                    }
                }
                TextViewCompat.setTextAppearance(tv, R.style.tuijianItemText)
                tv.gravity = Gravity.CENTER_VERTICAL
            }
            binding.tuijianContentArea.addView(
                v,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

    }

    private fun showPackageList(
        binding: DialogDetectPackageBinding,
        list: MutableList<GamePackageCheck.CheckTarget>
    ) {
        binding.rock.visibility = View.VISIBLE
        binding.rvPackages.visibility = View.VISIBLE
        binding.packageArea2.visibility = View.VISIBLE
        // Resets progress to 0 so that the animator and the rock position start from the left.
        binding.progressBar.progress = 0
        val va = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        va.duration = ANIMATION_DURATION
        va.interpolator = BezierInterpolator(0.17f, 0.84f, 0.44f, 1f)
        va.addUpdateListener {
            val progress = it.animatedValue as Int
            // Moves the rock along the track by the animated fraction of the free width. With
            // progress 50, a bar width of 600 and a rock width of 40, this gives 0.5 × 560 = 280
            // px of left margin.
            val targetLeftMargin = progress.toFloat() / 100 *
                    (binding.progressBar.width - binding.rock.width)
            val layoutParams = binding.rock.layoutParams
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            marginParams?.leftMargin = targetLeftMargin.toInt()
            if (marginParams != null) {
                // Reassigning layoutParams makes the new margin take effect; changing the field
                // alone would not request a layout.
                binding.rock.layoutParams = marginParams
            }
        }
        // Evaluated once, before the animation, and reused for every target's detection in
        // onAnimationEnd.
        val isVaGame = mGame?.let { g -> g.isVaGame() } ?: false
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // 进度条完成后展示检测结果
                val newList = ArrayList<GamePackageCheck.CheckTarget>(list.size).also { newList ->
                    list.forEach { target ->
                        val checkTarget = target.copy().apply {
                            val result = ThirdPackageCheckValidator.detectPackageByRule(
                                isVaGame,
                                target.packages,
                                target.logic
                            )
                            // 1：已安装，-1：未安装
                            status = if (result) 1 else -1
                        }
                        newList.add(checkTarget)
                    }
                }
                adapter.submitList(newList)
                // Enables install-all once the statuses are known.
                binding.btnAllInstall.isEnabled = true
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        va.start()

        // A row's download click opens that target's link when the fragment still has a context,
        // then logs with the go-to-download label and the popup rule, or an empty rule when there
        // is no data.
        adapter = GamePackageCheckAdapter(listener = { checkTarget ->
            context?.let {
                SchemeManager.handleShellLinkJump(it, checkTarget.link)
            }
            mGame?.let {
                val btnText = R.string.label_data_track_goto_download.toResString()
                val popupRule = data?.popupRule ?: ""
                wrapLogPackageCheckPopClick(it, btnText, popupRule)
            }
        })

        binding.rvPackages.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPackages.adapter = adapter
        RecycleViewDividerItemDecoration.configDivider(binding.rvPackages, 12, 1)
        // The first submission shows the targets with their incoming statuses; a status of 0 shows
        // the animated detecting text until the detected list replaces it.
        adapter.submitList(list)
    }

    /**
     * Hides the rock, the list and the second package area together.
     */
    private fun showWhenPackageListEmpty(binding: DialogDetectPackageBinding) {
        binding.rock.visibility = View.GONE
        binding.rvPackages.visibility = View.GONE
        binding.packageArea2.visibility = View.GONE
    }


    class GamePackageCheckAdapter(
        private val listener: (GamePackageCheck.CheckTarget) -> Unit,
    ) :
        ListAdapter<GamePackageCheck.CheckTarget, GamePackageCheckViewHolder>(CheckItemCallBack()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GamePackageCheckViewHolder {
            return GamePackageCheckViewHolder.from(parent)
        }

        override fun onBindViewHolder(holder: GamePackageCheckViewHolder, position: Int) {
            holder.onBind(getItem(position), listener)
        }

        /**
         * Rows are matched by name, so two targets with the same name are treated as one item when
         * diffing.
         */
        class CheckItemCallBack : DiffUtil.ItemCallback<GamePackageCheck.CheckTarget>() {
            override fun areItemsTheSame(
                oldItem: GamePackageCheck.CheckTarget,
                newItem: GamePackageCheck.CheckTarget
            ): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: GamePackageCheck.CheckTarget,
                newItem: GamePackageCheck.CheckTarget
            ): Boolean {
                // Content equality decides whether a matched row is rebound, which is how a status
                // change from 0 to 1 or -1 reaches the row.
                return oldItem == newItem
            }
        }

    }

    class GamePackageCheckViewHolder(private val binding: ItemGamePackageCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val detectingText = R.string.detecting.toResString()
        private val installedText = R.string.installed.toResString()
        private val notInstalledText = R.string.not_installed.toResString()
        /**
         * Cycles through 1, 2 and 3, the number of dots shown after the detecting text.
         */
        private var pointCount = 1

        companion object {
            private const val DUR_PER_POINT = 300L

            fun from(parent: ViewGroup): GamePackageCheckViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val inflate = ItemGamePackageCheckBinding.inflate(
                    layoutInflater, parent, false
                )
                return GamePackageCheckViewHolder(inflate)
            }
        }

        /**
         * Appends pointCount dots to the detecting text and schedules itself again DUR_PER_POINT
         * later. With pointCount 3 it shows three dots, then increments to 4, which wraps back to
         * 1, so the text loops through one, two and three dots.
         */
        private val runnable = object : Runnable {
            override fun run() {
                val pTemp = Array(pointCount) { "." }
                val sb = StringBuilder(detectingText)
                for (p in pTemp) {
                    sb.append(p)
                }
                binding.tvStatus.text = sb.toString()
                pointCount++
                if (pointCount > 3) {
                    pointCount = 1
                }
                binding.tvStatus.runOnUiThread(DUR_PER_POINT, this)
            }

        }

        /**
         * Holders are reused across items, so every status branch removes any pending dot runnable
         * before setting its own text. A status other than -1, 0 or 1 matches no branch and leaves
         * the previous text.
         */
        fun onBind(item: GamePackageCheck.CheckTarget, listener: (GamePackageCheck.CheckTarget) -> Unit) {
            binding.tvTitle.text = item.name
            binding.tvItemDesc.text = item.explain
            if (TextUtils.isEmpty(item.explain)) {
                binding.line.visibility = View.GONE
                binding.tvItemDesc.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
                binding.tvItemDesc.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the download link's space in the layout for
            // installed or detecting rows.
            binding.tvDownload.visibility =
                if (item.status == -1) View.VISIBLE else View.INVISIBLE
            // 状态：-1 未安装，1 已安装，0 检测中
            when (item.status) {
                -1 -> {
                    binding.tvStatus.removeCallbacks(runnable)
                    binding.tvStatus.text = notInstalledText
                }

                1 -> {
                    binding.tvStatus.removeCallbacks(runnable)
                    binding.tvStatus.text = installedText
                }

                0 -> {
                    binding.tvStatus.text = detectingText
                    // Removing before posting keeps a single dot loop per holder, even when an
                    // item is rebound while already detecting.
                    binding.tvStatus.removeCallbacks(runnable)
                    binding.tvStatus.runOnUiThread(DUR_PER_POINT, runnable)
                }
            }
            // The click passes the bound item, so the listener receives the target shown in this
            // row at bind time.
            binding.tvDownload.setOnClickListener { v ->
                listener(item)
            }
        }

    }

    /**
     * Called from onCreateDialog after mGameId is set, so the key includes the game's id when one
     * was passed.
     */
    private fun thisGameIdNotShowDialog() {
        SPUtils.setBoolean("$PREFIX_GAME_HAS_DETECT_PACKAGE$mGameId", true)
    }

}
