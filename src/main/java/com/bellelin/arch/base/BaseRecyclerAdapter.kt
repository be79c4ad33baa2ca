package com.bellelin.arch.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView适配器基类: holds its own copy of the shown list; subclasses create and bind rows
 * through the two Customer hooks.
 */
abstract class BaseRecyclerAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    var mContext: Context? = context
    var mInflater: LayoutInflater = LayoutInflater.from(context)
    var list: MutableList<T>? = ArrayList()

    fun getItem(position: Int): T? = list?.getOrNull(position)

    override fun getItemCount(): Int = list?.size ?: 0

    fun refreshList(newList: List<T>?) {
        list = ArrayList(newList ?: emptyList())
        notifyDataSetChanged()
    }

    /** Inserts the list at index (clamped to the shown range). */
    fun appendToList(index: Int, newList: List<T>) {
        val at = index.coerceIn(0, itemCount)
        list?.addAll(at, newList)
        notifyItemRangeInserted(at, newList.size)
    }

    fun appendToTopList(newList: List<T>) = appendToList(0, newList)

    /** Inserts one item at index; a negative index or one past the end appends it. */
    fun appendToBean(bean: T, index: Int) {
        val at = if (index in 0..itemCount) index else itemCount
        list?.add(at, bean)
        notifyItemInserted(at)
    }

    fun removeIndex(index: Int) {
        list?.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) =
        onBindCustomerViewHolder(holder, position)

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)
}
