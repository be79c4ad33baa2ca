package com.bellelin.jigsawgame.ui.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A PagingDataAdapter whose rows are plain layouts: the subclass names the layout of a row, fills
 * it through an ItemHelper and handles a tap on it.
 */
abstract class BasePagingAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, ItemHelper>(diffCallback) {

    abstract fun getItemLayout(position: Int): Int

    abstract fun bindData(helper: ItemHelper, bean: T?, position: Int)

    abstract fun onItemClick(bean: T?)

    override fun getItemViewType(position: Int): Int = getItemLayout(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHelper =
        ItemHelper(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ItemHelper, position: Int) {
        val bean = getItem(position)
        bindData(holder, bean, position)
        holder.itemView.setOnClickListener { onItemClick(bean) }
    }
}

/**
 * The view holder of a BasePagingAdapter row, filling its views by id.
 */
class ItemHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun loadImage(@IdRes id: Int, url: String) {
        Glide.with(itemView).load(url).into(itemView.findViewById<ImageView>(id)!!)
    }

    fun setText(@IdRes id: Int, text: String) {
        itemView.findViewById<TextView>(id)!!.text = text
    }
}
