/*
 * Reflection-driven presenter for one row type in a RecyclerView. It reads its ViewBinding class
 * and data class from the generic arguments of its direct superclass, then inflates bindings
 * through the binding's static inflate method. The Any-typed wrap methods let a multi-type adapter
 * choose a presenter by the data's class. The adapter then hands binding, diffing and height
 * measurement to that presenter, which casts to T internally.
 */
package com.selvavia.core.widget.recycleview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class RecycleViewPresenter<VB : ViewBinding, T : Any> {

    private val vbType: Type

    val vbClass: Class<VB>

    private val inflateMethod: Method

    private val bindMethod: Method

    open val isBindRightNow: Boolean = false

    val dataType: Type?

    val dataClass: Class<T>

    val clazz: Class<*>

    val presenterClazz: Class<*>

    /**
     * Requires a subclass that extends this class directly with concrete type arguments. For
     * example, FooPresenter : RecycleViewPresenter<ItemFooBinding, Foo> yields ItemFooBinding and
     * Foo. An intermediate generic subclass makes these casts throw.
     */
    init {
        // 自动搜索绑定的 ViewBinding 的类型
        val superClass = javaClass.genericSuperclass
        vbType = (superClass as ParameterizedType).actualTypeArguments[0]

        vbClass = vbType as Class<VB>

        // 获取内部的 inflate 方法
        inflateMethod = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // 获取内部的 bind 方法
        bindMethod = vbClass.getMethod("bind", View::class.java)

        // The second type argument must be a plain class. A generic argument such as List<Foo> is
        // a ParameterizedType, and the cast below would then throw.
        dataType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]

        @Suppress("UNCHECKED_CAST")
        dataClass = dataType as Class<T>

        clazz = dataClass

        presenterClazz = javaClass
    }

    /**
     * 反射方式绑定
     */
    fun bind(parent: ViewGroup): ViewBinding {
        return createBindingInstance(parent)
    }

    /**
     * 使用反射方式创建绑定
     */
    @Suppress("UNCHECKED_CAST")
    fun createBindingInstance(container: ViewGroup): VB {
        // The receiver is null because inflate is static. Passing false makes RecyclerView attach
        // the view itself rather than the inflater.
        return inflateMethod.invoke(
            null,
            LayoutInflater.from(container.context),
            container,
            false
        ) as VB
    }

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(bind(parent))
    }


    open fun isPresenterData(data: T): Boolean {
        return false
    }

    fun wrapIsPresenterData(data: Any): Boolean {
        // Compares exact classes, so an instance of a subclass of T never matches. Even on a
        // match, nothing is claimed unless isPresenterData is overridden.
        if (data.javaClass != clazz) {
            return false
        }else{
            return isPresenterData(data as T)
        }
    }

    abstract fun onBindViewHolder(holder: Holder, position: Int, data: T, vb: VB)

    @Suppress("UNCHECKED_CAST")
    fun wrapOnBindViewHolder(holder: Holder, position: Int, data: Any) {
        return onBindViewHolder(holder, position, data as T, holder.binding as VB)
    }

    open fun calculateItemId(data: T): String {
        return ""
    }

    @Suppress("UNCHECKED_CAST")
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Equal items match first. If not, ids decide. For example, ids "a" and "a" match, while
        // "a" and "b" do not.
        if (oldItem == newItem) {
            return true
        }

        //只有calculateItemId改写了才对比是否相等
        val oldReplyKey = calculateItemId(oldItem as T)
        val newReplyKey = calculateItemId(newItem as T)
        // Two default empty ids never match, so unequal items without overridden ids are treated
        // as different items.
        if (oldReplyKey == "" && newReplyKey == "") {
            return false
        }
        return oldReplyKey == newReplyKey
    }

    /**
     * The default false marks contents as changed on every diff, so matched items are rebound.
     */
    open fun areSameContent(oldItem: T, newItem: T): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return areSameContent(oldItem as T, newItem as T)
    }

    open fun prepareGetPresenterMeasuredHeight(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: T,
        vb: VB
    ): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun getWrapPresenterMeasuredHeight(
        holder: Holder,
        position: Int,
        data: Any
    ): Int {
        val isInitContent = prepareGetPresenterMeasuredHeight(
            holder,
            position,
            data as T,
            holder.binding as VB
        )
        // -1 means no measurement was made because the subclass did not prepare content.
        if (!isInitContent) {
            return -1
        }
        // Both specs are UNSPECIFIED, so the result is the content's natural height, unconstrained
        // by the parent's width.
        val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        holder.itemView.measure(width, height)
        return holder.itemView.measuredHeight
    }

    open fun updateDataListBeforeNotificationDataSetChange() {

    }

}
