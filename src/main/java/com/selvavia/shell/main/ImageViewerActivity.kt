/*
 * Shows a list of image URLs full screen, one page per image, and can save the current image to
 * the album. getIntent stores the URL list, the start index, the save flag and, when a thumbnail
 * view is given, that view's screen rectangle. onCreate reads these extras and builds the pager.
 * After the first layout, a one-time listener works out the scale and translation between the
 * thumbnail and the first page's image view, stored in mBigImageView, and then runs the enter
 * animation. Back presses, taps on a loaded image and drag releases all run an exit animation that
 * shrinks the image toward the thumbnail, or only fades it if there was no thumbnail or the user
 * has paged away from the first image.
 */
package com.selvavia.shell.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.GlideImageViewFactory
import com.github.piasy.biv.view.ImageViewFactory
import com.lg.common.extensions.goneIf
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.SimpleImageLoaderCallback
import com.selvavia.core.common.applyCompletableSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.widget.DraggableBigImageView
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ActivityImageViewerBinding
import com.selvavia.shell.databinding.ItemViewImageBinding
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import unnamed.copyToAlbum

/**
 * 图片查看
 * */
@AndroidEntryPoint
class ImageViewerActivity : Hilt_ImageViewerActivity(), ViewPager.OnPageChangeListener {
    private var mAdapter: ViewImageAdapter? = null
    /**
     * Filled only from the KEY_URL_LIST extra. Several methods use !! on it, so the activity needs
     * that extra to start.
     */
    private var mUrlList: ArrayList<String>? = null
    /**
     * True only when getIntent received a thumbnail view. Without it, every enter and exit
     * animation is a fade.
     */
    private var mUseEnterAndExitAnimation = false

    /**
     * Holds the first page view the adapter creates, never replaced. The enter animation and
     * finishWithAnimation move this view, not whichever page is showing.
     */
    private var mBigImageView: BigImageView? = null
    /**
     * Set from KEY_CAN_SAVE. It decides whether the save button is shown and wired.
     */
    private var isCanSave = false

    //初始的位置
    private var mInitialPosition = 0

    //动画相关参数
    private var mOriginLeft = 0
    /**
     * The origin fields are the thumbnail's screen rectangle in pixels, read from the intent
     * extras. They stay 0 when getIntent got no view.
     */
    private var mOriginTop = 0
    private var mOriginWidth = 0
    private var mOriginHeight = 0

    //保存前一个页面传递过来的view，计算后的结果
    private var mOriginCenterX = 0
    private var mOriginCenterY = 0
    private var mOriginHeightWidthRatio = 0f

    /**
     * Offset from the image view's centre to the thumbnail's centre. Example: thumbnail left 100
     * and width 200 give a centre of 200. A view at x 0 with width 1000 has its centre at 500, so
     * mTranslationX is -300.
     */
    private var mTranslationX = 0f
    private var mTranslationY = 0f

    //缩放比例及目标尺寸
    private var mScaleX = 0f
    /**
     * Always equal to mScaleX, so the image keeps its own aspect ratio while it shrinks.
     */
    private var mScaleY = 0f
    private var mTargetWidth = 0f
    private var mTargetHeight = 0f

    /**
     * Article that opened the viewer. It is used only to log the save click.
     */
    private var source: ArticleDetailFragment.ArticleSource? = null

    /**
     * Keeps the page index across recreation under KEY_CURRENT_ITEM, which onCreate reads back.
     */
    override fun onSaveState(state: Bundle) {
        super.onSaveState(state)
        state.putInt(KEY_CURRENT_ITEM, viewBinding.viewPager.currentItem)
    }

    override fun getContentFragment(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored index is read first. When intent extras exist, the KEY_CURRENT value below
        // replaces it.
        mInitialPosition = savedInstanceState?.getInt(KEY_CURRENT_ITEM, 0) ?: 0
        val initData = intent?.extras
        if (initData != null) {
            mUrlList = initData.getStringArrayList(KEY_URL_LIST)
            mInitialPosition = initData.getInt(KEY_CURRENT, 0)
            mUseEnterAndExitAnimation = initData.getBoolean(KEY_USE_ENTER_AND_EXIT_ANIMATION)
            isCanSave = initData.getBoolean(KEY_CAN_SAVE)
            source = initData.getParcelable("intent_image_viewer_source")
        }


        // With a single image the mask view is hidden.
        viewBinding.imageMask.goneIf(mUrlList?.size == 1)
        // Shows a 1-based counter. Index 2 of 5 URLs reads "3/5".
        viewBinding.imageIndicatorTv.text = String.format(
            "%d/%d",
            mInitialPosition + 1,
            mUrlList!!.size
        )
        val display = windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        mAdapter = ViewImageAdapter()
        viewBinding.viewPager.adapter = mAdapter
        // The start page is set before the page listener is added, so this first selection doesn't
        // go through onPageSelected. The counter text above covers it.
        viewBinding.viewPager.currentItem = mInitialPosition
        viewBinding.viewPager.addOnPageChangeListener(this)
        // The save button exists only when the caller allowed saving. Otherwise it is gone and has
        // no click handler.
        if (isCanSave) {
            viewBinding.tvSave.visibility = View.VISIBLE
            viewBinding.tvSave.setOnClickListener {
                saveImageToLocation()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            viewBinding.tvSave.visibility = View.GONE
        }
        //设置页面指示器
        if (mUrlList?.size == 1) {
            viewBinding.imageIndicatorTv.visibility = View.GONE
        } else {
            viewBinding.imageIndicatorTv.visibility = View.VISIBLE
        }
        // This only registers the layout listener. The geometry and the animation wait until the
        // pager has been laid out.
        initEnterAnimation()

        DensityHelper.adapt(this)
    }

    override fun onCreateViewBinding(savedInstanceState: Bundle?): ActivityImageViewerBinding =
        ActivityImageViewerBinding.inflate(layoutInflater)

    /**
     * 初始化进入动画
     */
    private fun initEnterAnimation() {
        // The pager creates its pages during layout. So only once layout is done does
        // mBigImageView exist with a real size and screen position.
        viewBinding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(//使用完立即移除该监听器
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first, so the geometry is worked out and the enter animation started
                    // exactly once, even though global layout fires again later.
                    viewBinding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //获取当前点击图片的信息
                    mOriginLeft = intent.getIntExtra(KEY_LEFT, 0)
                    mOriginTop = intent.getIntExtra(KEY_TOP, 0)
                    mOriginHeight = intent.getIntExtra(KEY_HEIGHT, 0)
                    mOriginWidth = intent.getIntExtra(KEY_WIDTH, 0)
                    //计算中心点
                    mOriginCenterX = mOriginLeft + mOriginWidth / 2
                    mOriginCenterY = mOriginTop + mOriginHeight / 2
                    mOriginHeightWidthRatio = mOriginHeight / mOriginWidth.toFloat()
                    val ivLocation = IntArray(2)
                    mBigImageView?.getLocationOnScreen(ivLocation)
                    mTargetHeight = (mBigImageView?.height ?: 0).toFloat()
                    mTargetWidth = (mBigImageView?.width ?: 0).toFloat()
                    //根据当前图片的宽高计算需要缩放的比例
                    mScaleX = mOriginWidth / mTargetWidth
                    mScaleY = mScaleX
                    //目前ImageView的中心点
                    val currentCenterX = ivLocation[0] + mTargetWidth / 2f
                    val currentCenterY = ivLocation[1] + mTargetHeight / 2f
                    //接下来计算需要移动的距离
                    mTranslationX = mOriginCenterX - currentCenterX
                    mTranslationY = mOriginCenterY - currentCenterY
                    // Only with a thumbnail is the view placed over the thumbnail before it shows.
                    // Otherwise it stays full size and only the background fades in.
                    if (mUseEnterAndExitAnimation) {
                        mBigImageView?.translationX = mTranslationX
                        mBigImageView?.translationY = mTranslationY
                        mBigImageView?.scaleX = mScaleX
                        mBigImageView?.scaleY = mScaleY
                    }
                    //然后执行自定义的动画（从小图慢慢变成一个全屏的大图）
                    performEnterAnimation()
                }
            })
    }

    /**
     * 执行进入动画
     */
    private fun performEnterAnimation() {
        val set = AnimatorSet()
        //X、Y方向的平移动画
        val translateXAnimator = ValueAnimator.ofFloat(mBigImageView!!.x, 0f)
        translateXAnimator.addUpdateListener { animation ->
            mBigImageView?.x = (animation.animatedValue as Float)
        }
        val translateYAnimator = ValueAnimator.ofFloat(mBigImageView!!.y, 0f)
        translateYAnimator.addUpdateListener { animation ->
            mBigImageView?.y = animation.animatedValue as Float
        }
        //X、Y放大动画
        val scaleXAnimator = ValueAnimator.ofFloat(mScaleY, 1.0f)
        scaleXAnimator.addUpdateListener { animation ->
            mBigImageView?.scaleY = (animation.animatedValue as Float)
        }
        val scaleYAnimator = ValueAnimator.ofFloat(mScaleX, 1.0f)
        scaleYAnimator.addUpdateListener { animation ->
            mBigImageView?.scaleX = (animation.animatedValue as Float)
        }

        //背景蒙层的
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.addUpdateListener { animation -> viewBinding.backgroundView.alpha = (animation.animatedValue as Float) }
        // Without a thumbnail rectangle, only the background fade runs.
        if (mUseEnterAndExitAnimation) {
            set.playTogether(
                translateXAnimator,
                translateYAnimator,
                scaleYAnimator,
                scaleXAnimator,
                alphaAnimator
            )
        } else {
            set.playTogether(alphaAnimator)
        }
        set.duration = ANIMATION_DURATION
        // Two listeners share the set: this one hides the mask as the animation starts, and the
        // next one shows it again when it ends.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                //动画开始时隐藏图片上的蒙层
                viewBinding.imageMask.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                viewBinding.imageMask.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        set.start()
    }


    /**
     * 执行退出动画
     */
    internal fun performExitAnimation(
        iv: DraggableBigImageView,
        scale: Float,
        fadeOnly: Boolean,
    ) {
        // Target scale is the same width ratio as entry. The drag's current scale is the starting
        // point.
        val toScaleX = (mOriginWidth / mTargetWidth)
        // 计算需要移动的距离
        val toX = mOriginLeft - mTargetWidth * (1 - toScaleX) / 2f
        // 高度需要考虑缩放比例
        val toY =
            mOriginTop - (mTargetHeight * (1 - toScaleX) + (mTargetHeight * toScaleX -
                    mOriginHeight.toFloat())) / 2f
        val set = AnimatorSet()
        val scaleXAnimator = ValueAnimator.ofFloat(scale, toScaleX)
        scaleXAnimator.addUpdateListener { animation: ValueAnimator ->
            iv.scaleX = (animation.animatedValue as Float)
            iv.scaleY = (animation.animatedValue as Float)
        }
        // The start values come from the view's x and y but are written to its translation, so the
        // two agree only while the view's left and top are 0.
        val translateXAnimator = ValueAnimator.ofFloat(iv.x, toX)
        translateXAnimator.addUpdateListener { animation -> iv.translationX = (animation.animatedValue as Float) }
        val translateYAnimator = ValueAnimator.ofFloat(iv.y, toY)
        translateYAnimator.addUpdateListener { animation -> iv.translationY = (animation.animatedValue as Float) }
        val alphaAnimator =
            ValueAnimator.ofFloat(viewBinding.backgroundView.alpha, 0f)
        //透明度背景隐藏动画的监听
        alphaAnimator.addUpdateListener { animation -> viewBinding.backgroundView.alpha = animation.animatedValue as Float }

        val imageAlphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        //图片透明度隐藏动画的监听
        imageAlphaAnimator.addUpdateListener { animation -> iv.alpha = animation.animatedValue as Float }
        // fadeOnly is true when the pager is no longer on the first image, because the thumbnail
        // rectangle belongs to that first image.
        if (mUseEnterAndExitAnimation && !fadeOnly) {
            set.playTogether(
                scaleXAnimator,
                translateXAnimator,
                translateYAnimator,
                alphaAnimator
            )
        } else {
            set.playTogether(
                alphaAnimator,
                imageAlphaAnimator
            )
        }
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Ends the activity once the animation is done. Passing 0, 0 stops a system transition
            // from playing after the custom one.
            override fun onAnimationEnd(animator: Animator) {
                animator.removeAllListeners()
                finish()
                overridePendingTransition(0, 0)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        // Only this exit path decelerates. The enter animation and finishWithAnimation use the
        // default interpolator.
        set.interpolator = DecelerateInterpolator()
        set.duration = ANIMATION_DURATION
        set.start()
    }

    override fun onBackPressed() {
        // Shrinking back to the thumbnail only makes sense for the first image. After paging away,
        // the exit is a fade.
        finishWithAnimation(mInitialPosition != viewBinding.viewPager.currentItem)
    }

    /**
     * Exit for back presses and taps. It reverses the enter geometry on mBigImageView and fades
     * the background. In fade-only mode it fades the whole pager too.
     */
    internal fun finishWithAnimation(fadeOnly: Boolean) {
        val set = AnimatorSet()
        //X、Y方向的平移动画
        val translateXAnimator =
            ValueAnimator.ofFloat(0f, mTranslationX)
        translateXAnimator.addUpdateListener { animation: ValueAnimator ->
            mBigImageView?.x = (animation.animatedValue as Float)
        }
        val translateYAnimator =
            ValueAnimator.ofFloat(0f, mTranslationY)
        translateYAnimator.addUpdateListener { animation: ValueAnimator ->
            mBigImageView?.y = (animation.animatedValue as Float)
        }
        //X、Y放大动画
        val scaleYAnimator = ValueAnimator.ofFloat(1.0f, mScaleY)
        scaleYAnimator.addUpdateListener { animation -> mBigImageView?.scaleY = animation.animatedValue as Float }
        val scaleXAnimator = ValueAnimator.ofFloat(1.0f, mScaleX)
        scaleXAnimator.addUpdateListener { animation ->
            mBigImageView?.scaleX = animation.animatedValue as Float
        }
        //透明度动画
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addUpdateListener { animation -> viewBinding.backgroundView.alpha = animation.animatedValue as Float }

        val imageAlphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        //ViewPager透明度隐藏动画的监听
        imageAlphaAnimator.addUpdateListener { animation -> viewBinding.viewPager.alpha = animation.animatedValue as Float }

        if (mUseEnterAndExitAnimation && !fadeOnly) {
            set.playTogether(
                translateXAnimator,
                translateYAnimator,
                scaleXAnimator,
                scaleYAnimator,
                alphaAnimator
            )
        } else {
            set.playTogether(
                imageAlphaAnimator,
                alphaAnimator
            )
        }
        // Like the enter set, it hides the mask at the start, then finishes with no system
        // transition at the end.
        set.duration = ANIMATION_DURATION
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                viewBinding.imageMask.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                animator.removeAllListeners()
                finish()
                overridePendingTransition(0, 0)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        set.start()
    }

    private inner class ViewImageAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // With no URL list there are 0 pages. instantiateItem is then never called, so its !!
            // is not reached.
            return if (mUrlList == null) 0 else mUrlList!!.size
        }

        @SuppressLint("MissingPermission")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val url = mUrlList!![position]

            val b = ItemViewImageBinding.inflate(layoutInflater, null, false)
            val biv = b.viewimageIvShow
            biv.setImageViewFactory(GlideImageViewFactory())
            // Only the first page created is kept. The shared animations act on that view.
            if (mBigImageView == null) {
                mBigImageView = biv
            }
            biv.setDragListener(object : DraggableBigImageView.DragListener {
                override fun onDrag(
                    draggableBigImageView: DraggableBigImageView,
                    progress: Float,
                ) {
                    // Fades the background as the drag goes on. Progress 0.3 leaves alpha 0.7.
                    viewBinding.backgroundView.alpha = 1 - progress
                    viewBinding.imageMask.visibility = View.GONE
                }

                override fun onRelease(
                    draggableBigImageView: DraggableBigImageView,
                    scale: Float,
                ) {
                    // Letting go of a drag exits from the image's current scale. It only fades if
                    // the user has paged away from the first image.
                    performExitAnimation(draggableBigImageView, scale, viewBinding.viewPager.currentItem != mInitialPosition)
                }

                override fun onRestore(
                    biv: DraggableBigImageView,
                    processFloat: Float,
                ) {
                    // A drag that springs back restores the full background and the mask.
                    viewBinding.backgroundView.alpha = 1f
                    viewBinding.imageMask.visibility = View.VISIBLE
                }
            })

            biv.setImageLoaderCallback(object : SimpleImageLoaderCallback() {
                override fun onSuccess(image: File) {
                    val subScaleIv: SubsamplingScaleImageView? = biv.ssiv
                    // The zoom limit of 10 is set on the subsampling view only after the file has
                    // loaded.
                    subScaleIv?.maxScale = 10f
                    // Tap-to-close is added only after a successful load. Tapping before that, or
                    // after a failed load, does nothing.
                    biv.setOnClickListener { v ->
                        finishWithAnimation(mInitialPosition != viewBinding.viewPager.currentItem)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                }
            })

            biv.showImage(Uri.parse(url))
            // The position tag and returned root let the pager match pages by identity in
            // isViewFromObject and remove them in destroyItem.
            b.root.tag = position
            container.addView(b.root)
            return b.root
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    /**
     * 动图使用矩阵放大显示，并由Glide加载
     */
    private class CustomGlideImageViewFactory : ImageViewFactory() {
        /**
         * For image types 1 and 2 it returns a plain ImageView with a matrix scaled four times.
         * Other types use the superclass view.
         */
        override fun createAnimatedImageView(
            context: Context?,
            imageType: Int,
            initScaleType: Int,
        ): View {
            return if (imageType == 1 || imageType == 2) {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.MATRIX
                    val matrix = Matrix().apply {
                        postScale(4f, 4f)
                    }
                    imageMatrix = matrix
                }
            } else {
                super.createAnimatedImageView(context, imageType, initScaleType)
            }
        }


        /**
         * Loads the file with Glide only for types 1 and 2 and only into an ImageView. Other types
         * go to the superclass.
         */
        override fun loadAnimatedContent(view: View, imageType: Int, imageFile: File?) {
            if (imageType == 1 || imageType == 2) {
                if (view is ImageView) {
                    Glide.with(view.context).load(imageFile).into(view)
                }
            } else {
                super.loadAnimatedContent(view, imageType, imageFile)
            }
        }

        /**
         * Thumbnails are loaded with Glide only into an ImageView. Any other view gets nothing.
         */
        override fun loadThumbnailContent(view: View, thumbnail: Uri?) {
            if (view is ImageView) {
                Glide.with(view.context).load(thumbnail).into(view)
            }
        }
    }

    /**
     * Keeps the counter in step with paging, 1-based over the list size.
     */
    override fun onPageSelected(position: Int) {
        viewBinding.imageIndicatorTv.text = String.format(
            "%d/%d",
            position + 1,
            mUrlList!!.size
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Scans the last path segment backward for the last dot. The suffix includes the dot, so
     * "a/b.c.jpg" gives ".jpg". With no dot, or no path segment, it gives SAVE_IMAGE_SUFFIX.
     */
    private fun getUrlSuffix(url: String): String {
        // The last path segment is scanned backward for the last '.'. The suffix includes the
        // dot, so "a/b.jpg" gives ".jpg". A last segment with no dot gives SAVE_IMAGE_SUFFIX.
        val name = Uri.parse(url).lastPathSegment.orEmpty()
        var i = name.length - 1
        while (true) {
            if (i >= 0) {
                if (name.get(i).toString() == ".") {
                    break
                }
                i--
            } else {
                i = -1
                break
            }
        }
        val suffix: String = if (i != -1) {
            name.substring(i, name.length)
        } else {
            SAVE_IMAGE_SUFFIX
        }
        return suffix
    }

    private fun saveImageToLocation() {
        val item = viewBinding.viewPager.currentItem
        // Does nothing if there is no list or the current index is past its end.
        if (mUrlList == null || item >= mUrlList!!.size) {
            return
        }
        source?.run {
            LogUtils.logArticleDetailClick(
                source,
                this.articleId,
                this.articleTitle,
                "保存图片"
            )
        }
        val url = mUrlList!![item]
        // The image file and its suffix are fetched inside the Single, then handed to saveToAlbum.
        // Threading is left to applyCompletableSchedulers.
        Single.create<Pair<File, String>> {
            val entity = SdgImageHelper.getFile(this, url)
            val suffix = getUrlSuffix(url)
            it.onSuccess(entity to suffix)
        }.flatMapCompletable { (imageFile, suffix) ->
            saveToAlbum(imageFile, suffix)
        }.compose(applyCompletableSchedulers()).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
                // The subscription goes into the activity's compositeDisposable.
                compositeDisposable.add(d)
            }

            override fun onComplete() {
                ToastHelper.showToast(this@ImageViewerActivity, getString(R.string.save_bitmap_success))
            }

            // Any error shows the same failure toast, whether from the fetch, the copy or a null
            // result.
            override fun onError(e: Throwable) {
                ToastHelper.showToast(this@ImageViewerActivity, getString(R.string.save_bitmap_failed))
            }
        })
    }

    /**
     * Builds a name from the prefix, the current time in milliseconds and the suffix, such as
     * "article_<millis>.jpg". A null URI or a thrown exception both become an error Completable.
     */
    private fun saveToAlbum(sourceFile: File, suffix: String): Completable {
        return try {
            val uri = sourceFile.copyToAlbum(this, "$SAVE_IMAGE_PREFIX${System.currentTimeMillis()}$suffix", null)
            if (uri != null) Completable.complete()
            else Completable.error(Throwable("save image failed"))
        } catch (e: Exception) {
            Completable.error(Throwable("save image failed"))
        }
    }

    companion object {
        /**
         * Builds the viewer intent. The thumbnail rectangle and animation flag are added only when
         * originalView is given.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            list: ArrayList<String>,
            position: Int = 0,
            originalView: View? = null,
            canSave: Boolean
        ): Intent {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putExtra(KEY_URL_LIST, list)
            intent.putExtra(KEY_CURRENT, position)
            intent.putExtra(KEY_CAN_SAVE, canSave)
            val rect = if (originalView != null) {
                val screenLocation = IntArray(2)
                // Screen coordinates are used so that they match getLocationOnScreen on the
                // viewer's image view when the geometry is worked out.
                originalView.getLocationOnScreen(screenLocation)
                val thumbShowRect = Rect(
                    screenLocation[0],
                    screenLocation[1],
                    screenLocation[0] + originalView.width,
                    screenLocation[1] + originalView.height
                )
                thumbShowRect
            } else {
                null
            }
            if (rect != null) {
                intent.putExtra(KEY_LEFT, rect.left)
                intent.putExtra(KEY_TOP, rect.top)
                intent.putExtra(KEY_HEIGHT, rect.height())
                intent.putExtra(KEY_WIDTH, rect.width())
                intent.putExtra(KEY_USE_ENTER_AND_EXIT_ANIMATION, true)
            }

            // Turns off the caller's transition as the intent is built, so the viewer's own enter
            // animation is the only one shown.
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
            return intent
        }

        /**
         * Public, unlike the other keys, and used for the saved page index.
         */
        const val KEY_CURRENT_ITEM = "key_current_item"
        private const val KEY_URL_LIST = "urls"
        private const val KEY_CAN_SAVE = "key_can_save"
        private const val KEY_CURRENT = "current"
        private const val KEY_LEFT = "left"
        private const val KEY_TOP = "top"
        private const val KEY_HEIGHT = "height"
        private const val KEY_WIDTH = "width"
        private const val KEY_USE_ENTER_AND_EXIT_ANIMATION = "use_enter_and_exit_animation"

        /**
         * Shared by the enter, exit and finish animation sets, in milliseconds.
         */
        private const val ANIMATION_DURATION = 350L

        private const val SAVE_IMAGE_PREFIX = "article_"
        /**
         * Fallback suffix when the URL has no dot. It starts with an underscore, not a dot.
         */
        private const val SAVE_IMAGE_SUFFIX = "_.png"
    }
}
