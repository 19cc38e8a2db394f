/*
 * Rows are created in onCreateViewHolder through ViewBindingUtil and wrapped in a
 * BaseViewBindingHolder. onBindViewHolder then points binding at that row and calls setContent
 * before setListener. A null list becomes an empty ArrayList, and getItemCount reads datas on
 * every call.
 */
package com.sydatra.libjetpack.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView的Adapter基类 for ViewBinding rows. Each row's binding (VB.inflate) is built from the
 * generic argument the subclass names. While a row is bound, [binding] is that row's binding, so
 * setContent and setListener fill and wire it.
 */
abstract class BaseViewBindingAdapter<T, VB : ViewBinding>(context: Context?, list: List<T>?) :
    RecyclerView.Adapter<BaseViewBindingHolder>() {

    @JvmField
    var mContext: Context? = context

    /**
     * The caller's list itself, not a copy, so changes to it show after notifyDataSetChanged.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var datas: MutableList<T>? = (list ?: ArrayList<T>()) as MutableList<T>

    /**
     * Valid only during setContent and setListener; afterwards it refers to whichever row was
     * bound last.
     */
    @JvmField
    var binding: VB? = null

    /**
     * Only stored here; subclasses call it from setListener.
     */
    @JvmField
    var mOnItemClickListener: OnItemClickListener? = null

    fun getMContext(): Context? = mContext

    fun getDatas(): MutableList<T>? = datas

    fun getBinding(): VB? = binding

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return BaseViewBindingHolder(
            ViewBindingUtil.inflate<VB>(javaClass, LayoutInflater.from(parent.context), parent)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewBindingHolder, position: Int) {
        binding = holder.binding as VB
        val item = datas!![position]
        setContent(holder, item, position)
        setListener(holder, item, position)
    }

    /**
     * Zero when datas has been set to null.
     */
    override fun getItemCount(): Int = datas?.size ?: 0

    /**
     * 填充item内容
     */
    abstract fun setContent(holder: BaseViewBindingHolder?, item: T, position: Int)

    /**
     * 设置item事件
     */
    abstract fun setListener(holder: BaseViewBindingHolder?, item: T, position: Int)

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any)
    }
}
