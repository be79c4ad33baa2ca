/*
 * Adapts Paging data to BaseRecyclerViewHolder rows. View holder creation and binding are routed
 * to two abstract hooks that subclasses implement. The supplied DiffUtil callback decides item
 * identity and content changes.
 */
package com.bellelin.jigsawgame.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bellelin.arch.base.BaseRecyclerViewHolder

abstract class BaseDbPagingAdapter<T : Any>(private var diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, BaseRecyclerViewHolder>(diffCallback) {

    /**
     * Built from snapshot() on each read, so it holds only the pages loaded so far, with
     * placeholders left out.
     */
    val list: List<T>?
        get() = snapshot().items

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        onBindCustomerViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return onCreateCustomerViewHolder(parent, viewType)
    }

    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

}
