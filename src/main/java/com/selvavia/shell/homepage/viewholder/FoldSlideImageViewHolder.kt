/*
 * Shows a home-page section as a stack of cards in a nested RecyclerView, with a popup text view
 * that pops in on whichever card the stack layout manager selects. onBindViewHolder hands the
 * section's content list to ChildCardStackAdapter, which loops the data so there are at least ten
 * positions, and ChildCardStackViewHolder fills each card. Selecting a card starts the show
 * animation, whose natural end chains a delayed hide animation. The single valueAnimator field
 * holds whichever of the two started last, so that a scroll can cancel it. Exposure tracking is
 * narrowed to the selected card.
 */
package com.selvavia.shell.homepage.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.setGameTagsWithExtra
import com.selvavia.core.common.utils.BezierInterpolator
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.score
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.stack.layoutmanager.StackLayoutManagerV2
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemCardStackBinding
import com.selvavia.shell.databinding.ItemFlodSlideImageAreaBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener

class FoldSlideImageViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemFlodSlideImageAreaBinding
) : HomePageContainerViewHolder(homePageConfigure, fragment, binding.topArea, binding.root) {
    /**
     * Built once per outer holder and reused across binds; this holder is passed as the listener
     * every child card is created with.
     */
    private val childAdapter = ChildCardStackAdapter(fragment, trackerHelper, this)
    /**
     * The popup animator that started last, show or hide; kept so that the start of a scroll can
     * cancel it.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * One easing curve shared by the show and hide animations.
     */
    private val _interpolator = BezierInterpolator(0.17f, 0.84f, 0.44f, 1f)

    init {
        binding.recyclerView.layoutParams.apply {
            width = DensityHelper.getScreenWidth()
            // Fixed 360:192 aspect ratio on the full screen width: a 1080 px wide screen gives 576
            // px, and integer math truncates, so 1000 px gives 533.
            height = width * 192 / 360
        }
        // The size is set above, so adapter content changes do not re-measure the RecyclerView.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = true
        // Turns off the default add, remove and change animations on the cards.
        binding.recyclerView.itemAnimator =
            null
        val layoutManager =
            StackLayoutManagerV2().apply {
                setOnItemSelectedListener(object : StackLayoutManagerV2.OnStackListener {
                    override fun onScrollStateChanged(isScrolling: Boolean) {
                        if (isScrolling) {
                            // ValueAnimator.cancel also calls onAnimationEnd. A cancelled show
                            // animation sets GONE in its cancel callback, so the VISIBLE check in
                            // its end callback skips the hide. A cancelled hide animation ends at
                            // GONE as well.
                            valueAnimator?.cancel()
                        }
                    }

                    override fun onSelectedPositionChanged(position: Int) {
                        // Looks up the now-selected card's popup; only a card whose remark text is
                        // not blank gets the pop-in animation.
                        val vh = binding.recyclerView.findViewHolderForLayoutPosition(position)
                        vh?.itemView?.findViewById<TextView>(R.id.popup)!!.apply {
                            if (text.isNotBlank()) {
                                // Pivot at the left and bottom edges, so the popup scales out from
                                // its bottom-left corner.
                                pivotX = 0f
                                pivotY = height.toFloat()
                                startShowAnimation(this)
                            }
                        }
                    }
                })
            }
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Shrinks the popup from full size to 80% while fading it out, after a 4000 ms hold, then sets
     * it GONE. At value 0.5 the scale is 1 - 0.1 = 0.9 and the alpha is 0.5.
     */
    internal fun startHideAnimation(targetView: TextView) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200
        animator.addUpdateListener {
            (it.animatedValue as Float).let { value ->
                val ratio = 0.2f
                val helpRatio = 1 - value * ratio
                targetView.scaleX = helpRatio
                targetView.scaleY = helpRatio
                targetView.alpha = 1 - value
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Also reached through cancel, so a cancelled hide still leaves the popup GONE.
            override fun onAnimationEnd(animation: Animator) {
                targetView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator.interpolator = _interpolator
        // How long the popup stays fully visible before the fade starts.
        animator.startDelay = 4000
        animator.start()
        // Replaces the finished show animator, so a later scroll cancels this pending hide
        // instead.
        valueAnimator = animator
    }

    /**
     * Grows the popup from 80% to full size over 200 ms. At value 0.5 the scale is 0.8 + 0.1 =
     * 0.9.
     */
    private fun startShowAnimation(targetView: TextView) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200
        animator.addUpdateListener {
            (it.animatedValue as Float).let { value ->
                val ratio = 0.2f
                val helpRatio = 1 - ratio + value * ratio
                targetView.scaleX = helpRatio
                targetView.scaleY = helpRatio
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Resets alpha, because an earlier hide on this reused view may have left it at 0.
                targetView.alpha = 1f
                targetView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                if (targetView.visibility == View.VISIBLE) {
                    // 没有结束就出了界面，进而回收
                    // 只有自然结束了才透明渐变
                    startHideAnimation(targetView)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Hides the popup at once if a scroll interrupts the pop-in.
                targetView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.interpolator = _interpolator
        animator.start()
        valueAnimator = animator
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Ignores the position and child view it is given. Exposure is reported for the selected card,
     * with that card's own position and view. Nothing is reported if the layout manager is not
     * StackLayoutManagerV2 or the selected card is not laid out.
     */
    override fun checkExposureTrack(position: Int, childView: View?, parent: ViewGroup?) {
        // 仅获取选中的item
        (binding.recyclerView.layoutManager as? StackLayoutManagerV2)?.let { manager ->
            val selectedPosition = manager.selectedPosition
            val selectedHolder =
                binding.recyclerView.findViewHolderForLayoutPosition(selectedPosition)
            if (selectedHolder is TrackerExposureInterface) {
                selectedHolder.checkExposureTrack(selectedPosition, selectedHolder.itemView, parent)
            }
        }
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The shared adapter is attached on the first bind; each later bind only replaces the card
        // list.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = childAdapter
        }
        childAdapter.submitList(data.data.content)
    }

    class ChildCardStackViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemCardStackBinding
    ) : BaseChildViewHolder(listener, binding.root), TrackerExposureInterface {

        /**
         * Fills one card. The popup text is set here, and the outer holder's animations drive its
         * visibility when the card is selected.
         */
        override fun bindData(item: PageContent.Content, childPosition: Int) {
            val game = item.game
            // 图片
            SdgImageHelper.loadImage(fragment, item.image, binding.poster)
            // icon
            binding.gameIconIv.showGame(game, fragment)
            // name
            binding.nameTv.text = game.fullName
            // 气泡
            binding.popup.text = item.remark
            //标签
            binding.tagContainer.setGameTagsWithExtra(
                game.tags,
                10f,
                R.color.colorWhite,
                R.drawable.bg_tag_stack_card
            )
            //分数
            val scoreTag: PageContent.Tag? = item.tags.find { it.isScoreTag() }
            // The score badge needs three things: a score tag on the content, a game that allows
            // showing its score, and a game that is not mirrored. In any other case it is removed
            // from the layout.
            if (scoreTag != null && game.isShowScore() && !game.isGameMirrored()) {
                binding.tvScoreTag.visibility = View.VISIBLE
                binding.tvScoreTag.setValue(game.score)
            } else {
                binding.tvScoreTag.visibility = View.GONE
            }
        }

        companion object {
            /**
             * Inflates without attaching, because the RecyclerView adds the view itself.
             */
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ) =
                ChildCardStackViewHolder(
                    fragment,
                    listener,
                    ItemCardStackBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Loops the content so the stack has cards to flip through; adapter positions map to data
     * indexes by modulo.
     */
    class ChildCardStackAdapter
        (
        _fragment: Fragment,
        trackerHelper: ListTrackerHelper?,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildCardStackViewHolder>(trackerHelper, _fragment) {
        override fun getItem(position: Int): PageContent.Content {
            // With 3 items, position 7 maps to 7 % 3 = 1.
            return dataList[getDataPosition(position)]
        }

        private fun getDataPosition(position: Int): Int {
            return position % dataList.size
        }

        override fun getItemCount(): Int {
            // 无数据时不循环展示，避免取模为零
            if (dataList.isEmpty()) return 0
            // Pads the count to at least 10, so short lists repeat: 3 items give 10 positions,
            // while a base count of 12 stays 12.
            return super.getItemCount().coerceAtLeast(10)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ChildCardStackViewHolder.from(fragment, listener, parent)


        override fun onBindViewHolder(holder: ChildCardStackViewHolder, position: Int) {
            // Passes the wrapped data index as childPosition, so every repeat of the same item
            // shares one index.
            holder.onBind(getItem(position), getDataPosition(position))
        }

    }

    companion object {
        /**
         * Builds the outer holder from a freshly inflated section layout that is not attached.
         */
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ) = FoldSlideImageViewHolder(
            homePageConfigure,
            fragment,
            ItemFlodSlideImageAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
