/*
 * Lets a list of presenters drive binding: each item is matched to the first registered presenter
 * that accepts it, and that presenter's index in the list doubles as the RecyclerView view type.
 * Binding either runs at once or is deferred, depending on the presenter's isBindRightNow flag.
 * The window attach and detach callbacks keep two holder lists, and a deferred bind checks them so
 * it only runs for a holder that is still attached and still at the same adapter position.
 * Presenters must be added before any item is bound or any holder is created, because an item no
 * presenter accepts throws. postExec separately queues one-shot main-thread idle work keyed by
 * position.
 */
package com.selvavia.core.widget.recycleview

import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lg.common.runOnUiThread

open class CommonListAdapter<T> : ListAdapterV2<T> {

    companion object {
        /**
         * Delay handed to runOnUiThread when a presenter does not bind immediately.
         */
        const val DELAY_TO_BIND = 500L
    }

    private val mutableMap = mutableMapOf<Int, Runnable>()


    constructor(config: AsyncDifferConfig<T>) : super(config)

    constructor(callback: DiffUtil.ItemCallback<T>) : super(callback)

    /**
     * item presenter 列表
     * viewType就是item presenter 列表的索引
     */
    private val itemPresenterList = mutableListOf<RecycleViewPresenter<*, *>>()
    /**
     * Holders seen in onViewAttachedToWindow and not yet detached; a holder is removed from
     * detachedViewHolderList whenever it is added here, so it is never in both lists.
     */
    private val attachedViewHolderList = mutableListOf<ViewHolder>()
    private val detachedViewHolderList = mutableListOf<ViewHolder>()


    /**
     * Only Holder instances are bound; other holders are left untouched. The item bound is re-read
     * from currentList at position rather than taken from the item argument. If the presenter
     * reports a measured height other than -1, that height is applied to the root's layout params
     * before binding, so a value of 200 gives a 200 px row.
     */
    private fun actDoBindListViewHolder(
        holder: ViewHolder,
        item: T,
        position: Int
    ) {
        val isHolder = holder is Holder
        if (isHolder) {
            holder.isAttachedToWindow = true
        }
        val viewType = getItemViewType(item)
        if (itemPresenterList.size > viewType && viewType >= 0 && position < currentList.size && position >= 0) {
            val o = currentList[position]
            if (isHolder) {
                val presenter = itemPresenterList[viewType] as RecycleViewPresenter<*, Holder>
                val wrapPresenterMeasuredHeight =
                    presenter.getWrapPresenterMeasuredHeight(holder, position, o as Any)
                if (wrapPresenterMeasuredHeight != -1) {
                    holder.binding.root.layoutParams.height = wrapPresenterMeasuredHeight
                }
                if (presenter.isBindRightNow) {
                    presenter.wrapOnBindViewHolder(holder, position, o)
                } else {
                    // The item o is captured now, so the deferred bind uses the item that was at
                    // this position when it was scheduled.
                    holder.binding.root.runOnUiThread(DELAY_TO_BIND) {
                        // 延迟绑定时确认holder仍处于原位置且仍在窗口中
                        if (holder.adapterPosition == position
                            && !detachedViewHolderList.contains(holder)
                            && attachedViewHolderList.contains(holder)
                            && position < currentList.size && position >= 0
                        ) {
                            presenter.wrapOnBindViewHolder(holder, position, o)
                        }
                    }
                }
            }
        }
    }

    private fun postDelayBindListViewHolder(
        holder: ViewHolder,
        item: T,
        position: Int
    ) {
        mutableMap[position]?.let {
            holder.itemView.removeCallbacks(it)
        }
        val run = Runnable {
            actDoBindListViewHolder(holder, item, position)
        }
        holder.itemView.postDelayed(
            run,
            DELAY_TO_BIND
        )
        mutableMap[position] = run
    }

    fun addItemPresenter(presenter: RecycleViewPresenter<*, *>): CommonListAdapter<*> {
        itemPresenterList.add(presenter)
        return this
    }

    /**
     * Presenters are tried in the order they were added, so when two presenters accept the same
     * item, the earlier one always wins. If none accepts it, the call throws instead of returning
     * a type.
     */
    override fun getItemViewType(item: T): Int {
        itemPresenterList.forEachIndexed { index, presenter ->
            if (presenter.wrapIsPresenterData(item as Any)) {
                return index
            }
        }
        throw RuntimeException("请重写Presenter的IsPresenterData $item")
    }

    /**
     * Matches by class equality against presenterClazz, not by subtype, and returns -1 when no
     * presenter matches.
     */
    fun getViewTypeByPresenterClass(clazz: Class<*>): Int {
        itemPresenterList.forEachIndexed { index, presenter ->
            if (clazz == presenter.presenterClazz) {
                return index
            }
        }
        return -1
    }

    override fun onBindListViewHolder(
        holder: ViewHolder,
        item: T,
        position: Int
    ) {
        if (position >= 0 && position < currentList.size) {
            val viewType = getItemViewType(item)
            if (itemPresenterList.size > viewType && viewType >= 0) {
                actDoBindListViewHolder(holder, item, position)
            }
        }
    }

    /**
     * viewType is an index into the presenter list, so any value outside it throws.
     */
    override fun onCreateListViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val presenter = itemPresenterList.getOrNull(viewType)
            ?: throw RuntimeException("找不到ViewType所支持的Presenter viewType = $viewType")
        return presenter.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (!attachedViewHolderList.contains(holder)) {
            attachedViewHolderList.add(holder)
        }
        if (holder is Holder) {
            holder.isAttachedToWindow = true
        }
        detachedViewHolderList.remove(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (!detachedViewHolderList.contains(holder)) {
            detachedViewHolderList.add(holder)
        }
        if (holder is Holder) {
            holder.isAttachedToWindow = false
        }
        attachedViewHolderList.remove(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Holder) {
            holder.isAttachedToWindow = true
        }
    }

    /**
     * 在主线程消息队列的下一个空闲时刻执行任务
     */
    private val idleHandlerMap = mutableMapOf<Int, MessageQueue.IdleHandler>()
    /**
     * From API 23 the callback is wrapped in an IdleHandler that returns false, so it runs once on
     * the main thread's next idle moment and is then dropped by the queue. Below API 23 it runs
     * immediately on the calling thread. Its map entry remains after it runs.
     */
    fun postExec(
        position: Int,
        callback: () -> Unit
    ) {
        // The handler still stored for this position is removed from the calling thread's queue
        // before a new one is stored.
        idleHandlerMap.get(position)?.let {
            Looper.myQueue().removeIdleHandler(it)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idleHandlerMap[position] = MessageQueue.IdleHandler {
                callback()
                false
            }
            idleHandlerMap[position]?.let {
                Looper.getMainLooper().queue.addIdleHandler(it)
            }
        } else {
            callback()
        }
    }

}
