/*
 * Wraps the callback of each action mode started by or through this bridge web view, so that a
 * registered listener hears every action item click before the original callback handles it. The
 * typed start methods skip wrapping a callback that is already a wrapper. The wrapper forwards the
 * create, prepare, click and destroy calls to the wrapped callback, and forwards content-rect
 * queries only when that callback is a Callback2.
 */
package com.selvavia.shell.home.article

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi
import com.github.lzyzsd.jsbridge.BridgeWebView

class CustomCallbackWebView : BridgeWebView {

    interface OnActionItemClickListener {
        fun onActionItemCLicked(item: MenuItem?)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The wrapper lambdas read this field when a click happens, not when the mode starts, so a
     * listener set during a selection still gets later clicks; while it is null, clicks go only to
     * the original callback.
     */
    private var _listener: OnActionItemClickListener? = null

    fun setOnActionItemCLickListener(listener: OnActionItemClickListener) {
        _listener = listener
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode {
        return super.startActionMode(
            ActionModeCallbackWebView(callback) {
                _listener?.onActionItemCLicked(it)
            },
        )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun startActionModeForChild(
        originalView: View?, callback: ActionMode.Callback?
    ): ActionMode {
        return super.startActionModeForChild(originalView,
            ActionModeCallbackWebView(callback) {
                _listener?.onActionItemCLicked(it)
            },
        )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode {
        // View's one-argument startActionMode passes its already wrapped callback to this
        // overload; without this check it would be wrapped again and the listener would hear each
        // click twice.
        val finalCallback = when (callback is ActionModeCallbackWebView) {
            true -> callback
            else -> ActionModeCallbackWebView(callback) {
                _listener?.onActionItemCLicked(it)
            }
        }
        return super.startActionMode(finalCallback, type)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun startActionModeForChild(
        originalView: View?, callback: ActionMode.Callback?, type: Int
    ): ActionMode {
        // Same guard for the child path, where the two-argument overload can hand its wrapper on
        // to this one.
        val finalCallback = when (callback is ActionModeCallbackWebView) {
            true -> callback
            else -> ActionModeCallbackWebView(callback) {
                _listener?.onActionItemCLicked(it)
            }
        }
        return super.startActionModeForChild(originalView, finalCallback, type)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private class ActionModeCallbackWebView(
        private val wrapped: ActionMode.Callback? = null,
        private val listener: ((item: MenuItem?) -> Unit)
    ) : ActionMode.Callback2() {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // The listener runs first, so it sees the item even if the wrapped callback then
            // finishes the mode; the listener returns nothing.
            listener.invoke(item)
            return wrapped?.onActionItemClicked(mode, item) ?: false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // With no wrapped callback this returns false, so the framework does not start the
            // mode.
            return wrapped?.onCreateActionMode(mode, menu) ?: false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            wrapped?.onDestroyActionMode(mode)
        }

        /**
         * A plain Callback cannot supply a content rect, so outRect is left as the framework
         * passed it.
         */
        override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
            (wrapped as? ActionMode.Callback2)?.onGetContentRect(mode, view, outRect)
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return wrapped?.onPrepareActionMode(mode, menu) ?: false
        }

    }
}
