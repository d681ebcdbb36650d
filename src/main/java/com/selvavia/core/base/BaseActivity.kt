/*
 * Fixes the font scale at 1.0 when the base context is attached. Creation is split into onPreInit,
 * super.onCreate, onInit and onPostInit, in that order. The platform save and restore callbacks
 * are final, so subclasses hook state through onSaveState and onRestoreState instead.
 * Subscriptions made with observeRxEvent go into compositeDisposable, which onDestroy disposes. A
 * back press goes to the content fragment first, then to the fragment back stack, and otherwise
 * finishes the activity.
 */
package com.selvavia.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.lg.common.extensions.dip2px
import com.lg.common.utils.ActivityHelper
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Id given to the environment label built in appendRootViewWithEnvIndicatorView.
         */
        const val ID_ROOT_INDICATOR = 999
    }

    /**
     * Created on first use. Once onDestroy disposes it, RxJava disposes any subscription added to
     * it at once.
     */
    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Wraps rootView in a full-size RelativeLayout and lays a label over it at the end side. The
     * label is rotated 45 degrees, shifted 20 dp along x and drawn at 20% opacity. In the dev
     * environment it reads 测试环境 on colorAccent; otherwise it reads 正式环境 on textLink.
     */
    private fun appendRootViewWithEnvIndicatorView(rootView: View?): View {
        val container = RelativeLayout(this)
        container.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val indicatorContainer = LinearLayout(this)
        val indicatorView = TextView(this)
        indicatorView.background = ContextCompat.getDrawable(this, R.color.textLink)
        val text: String = if (EnvHelper.isDevEnv()) {
            indicatorView.background =
                ContextCompat.getDrawable(this, com.bykv.vk.openvk.R.color.colorAccent)
            "测试环境"
        } else {
            "正式环境"
        }
        indicatorView.text = text
        indicatorView.gravity = Gravity.CENTER
        indicatorView.setTextColor(Color.WHITE)
        indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        // measure(0, 0) uses UNSPECIFIED specs before the 20 dp side padding is set, so the width
        // and height read below cover only the text.
        indicatorView.measure(0, 0)
        indicatorView.alpha = 0.2f
        indicatorView.id = ID_ROOT_INDICATOR
        val indicatorViewHeight = indicatorView.measuredHeight
        val indicatorViewWidth = indicatorView.measuredWidth
        val padding = 20f.dip2px()
        indicatorView.setPadding(padding, 0, padding, 0)
        indicatorContainer.translationX = 20f.dip2px().toFloat()
        indicatorContainer.rotation = 45f
        indicatorContainer.addView(indicatorView)
        // 添加 padding
        val padding1 = (indicatorViewWidth - indicatorViewHeight) / 2
        indicatorContainer.setPadding(0, padding1, 0, padding1)
        container.addView(rootView)
        container.addView(indicatorContainer)
        (indicatorContainer.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_END)
        rootView?.run {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        return container
    }

    @CallSuper
    protected open fun onPostInit() {

    }

    @CallSuper
    protected open fun onInit() {

    }

    @CallSuper
    protected open fun onPreInit() {

    }

    /**
     * 恢复状态
     */
    @CallSuper
    protected open fun onRestoreState(state: Bundle) {

    }

    /**
     * 保存状态
     */
    @CallSuper
    protected open fun onSaveState(state: Bundle) {

    }

    /**
     * The default null makes handleBackPressed go straight to the fragment back stack.
     */
    open fun getContentFragment(): BaseFragment? {
        return null
    }

    @SuppressLint("CheckResult")
    protected fun observeRxEvent(event: RxEvent.Type, action: () -> Unit) {
        compositeDisposable.add(
            RxBus.toSimpleObservable(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    action.invoke()
                }
        )
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    /**
     * If super.onCreate throws, finish() is called but onInit and onPostInit still run, so they
     * must cope with a half-created activity. onPreInit runs before any of the superclass setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onPreInit()
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            // 重建异常时关闭页面
            finish()
        }
        onInit()
        onPostInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Final, so subclasses use onRestoreState, which runs after the framework has restored the
     * view state.
     */
    final override fun onRestoreInstanceState(state: Bundle) {
        super.onRestoreInstanceState(state)
        onRestoreState(state)
    }

    /**
     * onSaveState writes into the bundle before super adds the framework's own state.
     */
    final override fun onSaveInstanceState(state: Bundle) {
        onSaveState(state)
        super.onSaveInstanceState(state)
    }

    /**
     * Returns true when the content fragment consumed the press, or when a back-stack entry was
     * popped after ActivityHelper.onLeave. False means nothing handled it.
     */
    protected fun handleBackPressed(): Boolean {
        val fragment = getContentFragment()
        if (fragment != null && fragment.onBackPressed()) {
            return true
        }
        return if (supportFragmentManager.backStackEntryCount > 0) {
            ActivityHelper.onLeave(this)
            supportFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * When nothing handles the press, ActivityHelper.onLeave runs and the activity finishes
     * without calling super.
     */
    override fun onBackPressed() {
        if (handleBackPressed()) {
            return
        }
        ActivityHelper.onLeave(this)
        finish()
    }

    // 重写 attachBaseContext，固定字体缩放比例
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.wrapContextWithFixedFontScale())
    }

    /**
     * Example: a system font scale of 1.3 gives a configuration context at 1.0. At exactly 1.0 the
     * same context is returned unchanged.
     */
    private fun Context.wrapContextWithFixedFontScale() : Context {
        // 获取当前的配置
        val currentConfiguration  = this.resources.configuration
        // 如果字体大小不是100%
        if (currentConfiguration .fontScale != 1.0f) {
            // 将字体的缩放因子设置为1.0f
            currentConfiguration .fontScale = 1.0f
            return createConfigurationContext(currentConfiguration )
        }
        return this
    }
}
