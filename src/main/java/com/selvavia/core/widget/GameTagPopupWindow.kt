/*
 * Shows a small hint bubble for one game tag next to its radio-button anchor, inside the parent of
 * root. The bubble view is created once per anchor and kept in anchor.tag, so later instances for
 * the same anchor bind to that view instead of inflating a new one. setupStyle fills the button
 * and bubble from the tag type and sets up the checked-change listener. Checking the button places
 * the bubble once, plays a scale-in and logs the click; unchecking plays a fade-out. After each
 * show finishes, a 7-second timer hides the bubble, and the hide clears the button's check so the
 * button and bubble stay in step.
 */
package com.selvavia.core.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lg.common.extensions.toDrawable
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.BezierInterpolator
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.PageSwitchDataHelper
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.ItemGameTagBinding
import com.selvavia.shell.databinding.PopupGameTagBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * mGame supplies the ids and names sent with the goto page data and the click log, and mTag
 * chooses the tag's text, icons and goto link. The bubble is added to root.parent and aligned
 * against root.
 */
class GameTagPopupWindow(
    val root: ViewGroup,
    val anchor: View,
    toolBarContainerRect: Rect,
    private val mGame: Game,
    private val mTag: GameTagContainer.DataGameTag
) {

    /**
     * One easing curve, shared by the show and the hide animator sets.
     */
    private val mInterpolator = BezierInterpolator(0.17f, 0.84f, 0.44F, 1F)

    /**
     * Reuses the view stored in anchor.tag when there is one; otherwise it inflates the layout and
     * attaches it to root's parent. In a new instance the first access happens inside
     * createPopupWindow, and that call is what fills anchor.tag.
     */
    private val popupWindowBinding: PopupGameTagBinding by lazy {
        (anchor.tag as? View)?.let { PopupGameTagBinding.bind(it) } ?: PopupGameTagBinding.inflate(
            LayoutInflater.from(anchor.context),
            (root.parent as ViewGroup),
            true
        )
    }

    /**
     * True from the start of either animation until the show or hide end callback runs.
     */
    var isAnimating: Boolean = false

    /**
     * Set by the first showPopup, so the placement in autoLayoutPopupWindow runs only once per
     * instance.
     */
    private var layouted = false

    /**
     * Measured height saved by autoLayoutPopupWindow and used as the Y pivot, so scaling grows
     * from and shrinks toward the bubble's bottom-left corner.
     */
    private var originalHeight: Int = 0

    private var originalWidth: Int = 0

    /**
     * Captured at construction and never updated; isTagAreaVisibleOnScreen compares against this
     * value.
     */
    private val toolBarContainerRect: Rect = toolBarContainerRect

    // 自动消失倒计时
    private var bag: CompositeDisposable = CompositeDisposable()

    /**
     * Each icon is loaded on first use through the private Int.toDrawable below. If a resource
     * returns null, the !! throws here.
     */
    private val selectedGoogleSetDrawable: Drawable by lazy {
        R.drawable.ic_google_set_selected.toDrawable()!!
    }
    private val unSelectedGoogleSetDrawable: Drawable by lazy {
        R.drawable.ic_google_set_unselected.toDrawable()!!
    }
    private val selectedAccelerateDrawable: Drawable by lazy {
        R.drawable.ic_accelerate_selected.toDrawable()!!
    }
    private val unSelectedAccelerateDrawable: Drawable by lazy {
        R.drawable.ic_accelerate_unselected.toDrawable()!!
    }
    private val selectedHadAdDrawable: Drawable by lazy {
        R.drawable.ic_had_ad_selected.toDrawable()!!
    }
    private val unSelectedHadAdDrawable: Drawable by lazy {
        R.drawable.ic_had_ad_unselected.toDrawable()!!
    }
    private val selectedNoAdDrawable: Drawable by lazy {
        R.drawable.ic_no_ad_selected.toDrawable()!!
    }
    private val unSelectedNoAdDrawable: Drawable by lazy {
        R.drawable.ic_no_ad_unselected.toDrawable()!!
    }
    private val selectedWifiDrawable: Drawable by lazy {
        R.drawable.ic_wifi_selected.toDrawable()!!
    }
    private val unSelectedWifiDrawable: Drawable by lazy {
        R.drawable.ic_wifi_un_selected.toDrawable()!!
    }
    private val selectedNoWifiDrawable: Drawable by lazy {
        R.drawable.ic_no_wifi_selected.toDrawable()!!
    }
    private val unSelectedNoWifiDrawable: Drawable by lazy {
        R.drawable.ic_no_wifi_un_selected.toDrawable()!!
    }

    /**
     * The bubble view shared by every instance built for this anchor. The cast requires the popup
     * layout's root to be a ConstraintLayout.
     */
    private val popup: ViewGroup

    init {
        // Only the first instance for an anchor creates the view. Later instances go straight to
        // reading anchor.tag, and the lazy binding then binds to that same view.
        if (anchor.tag == null) {
            val parent = root.parent as ViewGroup
            createPopupWindow(parent, anchor)
        }
        popup = anchor.tag as ConstraintLayout

        // The listener is set even when setupStyle hides the button. The current page data is
        // pushed before the detail page opens, and a null link is passed as an empty string.
        popupWindowBinding.btnGoto.setOnClickListener {
            PageSwitchDataHelper.pushCurrentPageData(
                hashMapOf(
                    "source" to "游戏详情",
                    "refer_game_id" to mGame.id,
                    "refer_game_name" to mGame.fullName,
                    "refer_game_type" to mGame.category,
                )
            )

            IntentUtils.toGameDetail(it.context, this.mTag.app.link.link ?: "")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    /**
     * Plays the show or hide scale animation. A request that would not change state returns early:
     * a show while the view is VISIBLE, or a hide while it is GONE. The hide keeps the view
     * VISIBLE until its end callback, so a show request that arrives during a hide is dropped.
     */
    private fun animate(visibility: Boolean, durationTime: Long = 200L) {
        if ((popup.visibility == View.VISIBLE) && visibility) {
            return
        }

        if ((popup.visibility == View.GONE) && !visibility) {
            return
        }

        // 设置动画的轴心点
        if (popup.pivotX != 0f) {
            popup.pivotX = 0f
            popup.pivotY = originalHeight.toFloat()
        }

        val set = AnimatorSet()

        if (visibility) { // 展开

            // Alpha stays at 1 for the whole show. This undoes the 0 that a previous hide left on
            // the view.
            val vAlpha = ValueAnimator.ofFloat(1f, 1f)
            vAlpha.addUpdateListener {
                (popup).alpha = (it.animatedValue as Float)
            }
            val vScaleX = ValueAnimator.ofFloat(0.8f, 1f)
            vScaleX.addUpdateListener {
                (popup).scaleX = (it.animatedValue as Float)
            }
            val vScaleY = ValueAnimator.ofFloat(0.8f, 1f)
            vScaleY.addUpdateListener {
                (popup).scaleY = (it.animatedValue as Float)
            }

            // The set gets two listeners. The first makes the view visible as soon as the scale-in
            // starts, and the second runs when the set ends.
            set.duration = durationTime
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    popup.visibility = View.VISIBLE
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The timer starts only after the show finishes, so the 7 seconds count from the
                // moment the bubble is fully open.
                override fun onAnimationEnd(animation: Animator) {
                    popup.visibility = View.VISIBLE
                    isAnimating = false
                    isTagAreaVisibleOnScreen()
                    startCountDownToAutoDismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            set.playTogether(vAlpha, vScaleX, vScaleY)
            set.interpolator = mInterpolator

        } else {
            val vAlpha = ValueAnimator.ofFloat(1f, 0f)
            vAlpha.addUpdateListener {
                (popup).alpha = (it.animatedValue as Float)
            }
            val vScaleX = ValueAnimator.ofFloat(1f, 0.8f)
            vScaleX.addUpdateListener {
                (popup).scaleX = (it.animatedValue as Float)
            }
            val vScaleY = ValueAnimator.ofFloat(1f, 0.8f)
            vScaleY.addUpdateListener {
                (popup).scaleY = (it.animatedValue as Float)
            }

            set.duration = durationTime
            // The view stays VISIBLE while it fades and shrinks. It becomes GONE only in the
            // second listener's end callback.
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    popup.visibility = View.VISIBLE
                    isAnimating = true
                    isTagAreaVisibleOnScreen()
                    (anchor as? RadioButton)?.let {
                        if (it.isChecked) {
                            (it.parent as RadioGroup).clearCheck()
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    popup.visibility = View.GONE
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            set.playTogether(vAlpha, vScaleX, vScaleY)
            set.interpolator = mInterpolator
        }
        set.start()
    }

    /**
     * Places the bubble horizontally against root, using the anchor's on-screen left edge minus
     * the parent's start padding. When that distance is zero, the bubble is pinned to root's
     * start. Otherwise it starts 16dp left of the anchor if it still fits within root's width, and
     * if not it is pinned to root's end. Example: distance 200px with 16dp = 48px gives start 152;
     * a 300px bubble in a 400px root would end at 452 > 400, so it is end-aligned.
     */
    private fun autoLayoutPopupWindow() {
        // measure(0, 0) passes UNSPECIFIED for both sides. This gives the wrap-content size needed
        // for the fit test before the first layout pass.
        if (popup.measuredWidth == 0) {
            popup.measure(0, 0)
        }
        val anchorRect = Rect()
        anchor.getGlobalVisibleRect(anchorRect)
        val parent = root.parent as ViewGroup
        val parentStartPadding = parent.paddingStart
        val distance = anchorRect.left - parentStartPadding

        if (distance == 0) {
            val layoutParams = popup.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = root.id
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.marginStart = 0
            popup.layoutParams = layoutParams
            popup.requestLayout()
        } else {
            val start = distance - DensityHelper.dpToPx(16f)
            if ((start + popup.measuredWidth) <= root.measuredWidth) {
                val layoutParams = popup.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = root.id
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.marginStart = start
                popup.layoutParams = layoutParams
                popup.requestLayout()
            } else {
                val layoutParams = popup.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = root.id
                layoutParams.marginStart = 0
                popup.layoutParams = layoutParams
                popup.requestLayout()
            }
        }
        // These sizes are taken from the measure above or an earlier layout pass, not after the
        // requestLayout just issued.
        originalWidth = popup.measuredWidth
        originalHeight = popup.measuredHeight
    }

    /**
     * Builds wrap-content constraint params for the bubble, hides the bubble and stores its root
     * view in anchor.tag. Reading popupWindowBinding here is what inflates the layout into root's
     * parent, the same view init passes as popupContainer, because anchor.tag is still null at
     * this point. init ignores the return value and reads anchor.tag instead.
     */
    private fun createPopupWindow(
        popupContainer: ViewGroup,
        anchor: View
    ): ConstraintLayout {
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.startToStart = popupContainer.id
        params.bottomMargin = DensityHelper.dpToPx(8F)
        popupWindowBinding.root.layoutParams = params
        popupWindowBinding.root.visibility = View.GONE

        anchor.tag = popupWindowBinding.root

        return popupWindowBinding.root
    }

    /**
     * With isDisMissNow the view is hidden at once. No animation runs, so the anchor's check is
     * not cleared and the pending timer stays in bag.
     */
    fun dismiss(isDisMissNow: Boolean = false) {
        if (isDisMissNow) {
            popup.visibility = View.GONE
        } else {
            animate(false)
        }
    }

    /**
     * Also true during a hide animation, because GONE is set only when that animation ends.
     */
    fun isShowing() = popup.visibility == View.VISIBLE

    /**
     * True when the bottom of root's on-screen visible area is at or below the bottom of the
     * toolbar rect captured at construction.
     */
    fun isTagAreaVisibleOnScreen(): Boolean {
        val viewRect = Rect()
        root.getGlobalVisibleRect(viewRect)
        return toolBarContainerRect.bottom <= viewRect.bottom
    }


    /**
     * Applies one tag's look: the button text, the bubble's hint text, the goto button's
     * visibility and the unselected start icon. Checking the button switches to the selected icon
     * and shows the bubble; unchecking switches back and plays the hide. Within a RadioGroup,
     * checking another tag unchecks this one, so its bubble hides.
     */
    private fun providerTag(
        binding: ItemGameTagBinding,
        popupWindow: GameTagPopupWindow,
        radioBtnText: String,
        popupContentText: String,
        selected: Drawable,
        unselected: Drawable,
        isShowGoto: Boolean = false
    ) {
        val btn = binding.root
        btn.text = radioBtnText
        popupWindow.popupWindowBinding.tvTagHips.text = popupContentText
        if (isShowGoto) {
            popupWindow.popupWindowBinding.btnGoto.visibility = View.VISIBLE
        } else {
            popupWindow.popupWindowBinding.btnGoto.visibility = View.GONE
        }

        btn.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null)
        btn.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                btn.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null)
                popupWindow.showPopup()
            } else {
                btn.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null)
                popupWindow.dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
    }

    /**
     * Layout runs before the first animate, so originalHeight is already set when the pivot is
     * chosen. For types 0 to 5 the label sent to the log matches the button text, and any other
     * type is logged with the type 3 label.
     */
    private fun showPopup() {
        if (!layouted) {
            layouted = true
            autoLayoutPopupWindow()
        }
        animate(true)
        val tagTypeName = when (mTag.type) {
            0 -> {
                "需谷歌套件"
            }

            1 -> {
                "需加速器"
            }

            2 -> {
                "有广告"
            }

            3 -> {
                "无广告"
            }

            4 -> {
                "需网络"
            }

            5 -> {
                "无需联网"
            }

            else -> {
                "无广告"
            }
        }

        LogUtils.logGameTagClick(
            mGame.id,
            mGame.name,
            mGame.category,
            tagTypeName,
            mGame.nameSuffix,
            mGame.nameTag
        )
    }

    private fun startCountDownToAutoDismiss() {
        // bag.clear() is called before adding, and again in both callbacks, which is intended to leave
        // a single pending auto-dismiss. Each new show restarts the 7-second wait.
        bag.clear()
        // interval first emits after 7 seconds. That value triggers a dismiss, and clearing bag
        // disposes this same subscription, so at most one dismiss comes from it. An error also
        // triggers a dismiss. Values are observed on the main thread, where the view changes
        // happen.
        bag.add(
            Observable.interval(7L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dismiss()
                        bag.clear()
                    },
                    {
                        dismiss()
                        bag.clear()
                    }
                )
        )
    }

    /**
     * Member extension that calls the imported toDrawable with root's context. Every icon field
     * above loads through it.
     */
    private fun Int.toDrawable(): Drawable? {
        return this.toDrawable(root.context)
    }

    /**
     * The goto button is shown only when the tag's app is required and has a non-empty link. For a
     * type outside 0 to 5, the button gets no text, no icon and no listener, and the bubble text
     * is never set.
     */
    fun setupStyle(binding: ItemGameTagBinding) {
        val isShowErLangMa = mTag.app.required && !mTag.app.link.link.isNullOrEmpty()
        when (mTag.type) {
            0 -> {
                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "需谷歌套件",
                    popupContentText = "安装谷歌套件才可正常运行",
                    selected = selectedGoogleSetDrawable,
                    unselected = unSelectedGoogleSetDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            1 -> {
                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "需加速器",
                    popupContentText = "使用网络加速器可优化体验",
                    selected = selectedAccelerateDrawable,
                    unselected = unSelectedAccelerateDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            2 -> {
                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "有广告",
                    popupContentText = "此游戏内含广告",
                    selected = selectedHadAdDrawable,
                    unselected = unSelectedHadAdDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            3 -> {

                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "无广告",
                    popupContentText = "此游戏内无广告",
                    selected = selectedNoAdDrawable,
                    unselected = unSelectedNoAdDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            4 -> {
                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "需网络",
                    popupContentText = "此游戏在联网状态下才可正常游玩",
                    selected = selectedWifiDrawable,
                    unselected = unSelectedWifiDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            5 -> {
                providerTag(
                    binding = binding,
                    popupWindow = this,
                    radioBtnText = "无需联网",
                    popupContentText = "此游戏无网状态下可正常游玩",
                    selected = selectedNoWifiDrawable,
                    unselected = unSelectedNoWifiDrawable,
                    isShowGoto = isShowErLangMa
                )
            }

            else -> {

            }
        }
    }
}
