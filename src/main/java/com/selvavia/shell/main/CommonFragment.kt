/*
 * Builds each fragment's view as a vertical LinearLayout with an optional toolbar above the
 * content, then wires back handling and window-focus callbacks once that view exists. onCreateView
 * adds the toolbar only when useToolBar() returns true and the arguments hold
 * "intent_use_default_toolbar" set to true. The content comes from onCreateContentView or, when
 * that returns null, from inflating layoutId. onViewCreated then sets up back handling if
 * handleBackPressed() is true, and a focus listener that follows the root's attach state. The
 * toolbar binding is state shared with getBackView, getTitleView and setFragmentTitle, which find
 * nothing unless the default onCreateToolBar has run.
 */
package com.selvavia.shell.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.selvavia.core.base.BaseFragment
import com.selvavia.shell.databinding.PieceDefaultToolbarBinding

/**
 * 主要功能：
 * 1.onBackPressed 对物理键的处理
 * 2.自带了 toolbar 处理，默认使用内部的布局层级，可以重写 onCreateToolBar 返回自定义 toolbar
 * 3.WindowFocusChangeListener 的处理
 */
abstract class CommonFragment(@LayoutRes private val layoutId: Int) : BaseFragment(0) {

    /**
     * Passes 0 as layoutId, so a subclass built this way must return a view from
     * onCreateContentView, because onCreateView otherwise inflates layout id 0.
     */
    constructor() : this(0)

    /**
     * Set only by the default onCreateToolBar. It stays null when no toolbar is shown or when an
     * override builds its own.
     */
    private var toolbar: PieceDefaultToolbarBinding? = null

    /**
     * Kept as one field so that the exact instance added on attach can be removed on detach.
     */
    private val onWindowFocusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener {
        onWindowFocusChanged(it)
    }

    /**
     * Enabled from the start, and it ignores the Boolean that onBackPressed returns. Once
     * registered, it takes every system back press while the view lifecycle is active.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * 重写此方法来开启使用自定义 ToolBar
     */
    protected open fun useToolBar(): Boolean {
        return false
    }

    /**
     * Inflates without attaching, since onCreateView adds the returned root itself. An override
     * that returns its own view leaves the binding null, so the back-view and title helpers return
     * null unless they are overridden too.
     */
    protected open fun onCreateToolBar(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View? {
        toolbar = PieceDefaultToolbarBinding.inflate(inflater, container, false)
        return toolbar?.root
    }

    /**
     * Opt-in switch. When true, initBackPressed routes both toolbar back clicks and system back
     * presses to onBackPressed.
     */
    protected open fun handleBackPressed(): Boolean {
        return false
    }

    protected open fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View? {
        return null
    }

    protected open fun getBackView(): View? {
        return toolbar?.defaultToolbarBackContainer
    }

    protected open fun getTitleView(): TextView? {
        return toolbar?.defaultToolbarTitleTv
    }

    /**
     * By default, a back press pops the back stack or closes the activity through finish(), and
     * reports it as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // 添加 toolbar
        val useDefaultToolbar: Boolean? = arguments?.getBoolean(
            "intent_use_default_toolbar"
        )
        // Null arguments give null, which counts as false. For example, if useToolBar() is true
        // but the argument is missing, no toolbar is added.
        if (useToolBar() && useDefaultToolbar == true) {
            val toolbarView =
                onCreateToolBar(inflater, root, savedInstanceState)
            if (toolbarView != null) {
                root.addView(toolbarView)
            }
        }

        // 添加内容
        var contentView =
            onCreateContentView(inflater, root, savedInstanceState)
        if (contentView == null) {
            // Fallback when the subclass supplies no content view.
            contentView = inflater.inflate(this.layoutId, root, false)
        }
        root.addView(contentView)

        return root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the toolbar binding and getView() are already set when these
        // helpers read them.
        initBackPressed()
        initWindowFocusChanged()
    }

    protected fun setFragmentTitle(resId: Int) {
        getTitleView()?.setText(resId)
    }

    protected fun setFragmentTitle(title: String) {
        getTitleView()?.text = title
    }

    private fun initBackPressed() {
        if (handleBackPressed()) {
            getBackView()?.setOnClickListener {
                onBackPressed()
            }
            // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    private fun initWindowFocusChanged() {
        getView()?.let { root ->
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    getView()?.viewTreeObserver?.addOnWindowFocusChangeListener(
                        onWindowFocusChangeListener
                    )
                }

                // Removes the focus listener and then this attach listener itself. A later
                // re-attach of the same view therefore does not register focus callbacks again.
                override fun onViewDetachedFromWindow(v: View) {
                    getView()?.viewTreeObserver?.removeOnWindowFocusChangeListener(
                        onWindowFocusChangeListener
                    )
                    getView()?.removeOnAttachStateChangeListener(this)
                }
            })

        }
    }

    /**
     * Hook for subclasses. It receives window focus changes only while the root view is attached.
     */
    protected open fun onWindowFocusChanged(hasFocus: Boolean) {

    }

    /**
     * The background setters act on the root LinearLayout from onCreateView, and they do nothing
     * while getView() is null.
     */
    protected fun setBackground(background: Drawable) {
        this.getView()?.setBackground(background)
    }

    protected fun setBackgroundResource(resId: Int) {
        this.getView()?.setBackgroundResource(resId)
    }

    protected fun setBackgroundColor(color: Int) {
        this.getView()?.setBackgroundColor(color)
    }

    // 主动返回
    fun finish() {
        val activity = requireActivity()
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount == 0) {
            activity.finish()
        } else {
            fragmentManager.popBackStack()
        }
    }

}
