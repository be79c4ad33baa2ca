/*
 * Turns paged puzzle beans into grid items. The diff callback matches items by id, getItemLayout
 * gives the same layout for every position, and bindData fills in the cover image and the id text.
 */
package com.bellelin.jigsawgame.ui.paging

import androidx.recyclerview.widget.DiffUtil

import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.jigsawgame.R

class PagingJigsawAdapter : BasePagingAdapter<PagingPuzzleBean>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PagingPuzzleBean>() {
            override fun areItemsTheSame(
                oldItem: PagingPuzzleBean,
                newItem: PagingPuzzleBean
            ) = oldItem.id == newItem.id

            // Contents are also compared by id alone, so two beans with the same id count as
            // unchanged and are not rebound.
            override fun areContentsTheSame(
                oldItem: PagingPuzzleBean,
                newItem: PagingPuzzleBean
            ) = oldItem.id == newItem.id

        }

    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.puzzle_grid_list_recycler_item
    }

    override fun bindData(helper: ItemHelper, bean: PagingPuzzleBean?, position: Int) {
        // The bean must not be null here, because `!!` throws on null.
        helper.loadImage(R.id.iv_item_cover, bean!!.cover)
        helper.setText(R.id.tv_item_daily, bean.id.toString())
    }

    override fun onItemClick(bean: PagingPuzzleBean?) {
    }
}
