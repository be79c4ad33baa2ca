/*
 * Holds the tray of loose puzzle pieces in two lists: pieceList has every piece, and edgeList also
 * holds the edge pieces. filterEdge decides which of the two is shown. Insertions go to the shown
 * list through the base class's appendToBean and to the matching backing lists. Removals drop the
 * bean from both lists and show the current one again. Each row's image is sized from the piece's
 * height relative to puzzleMaxHeight, which is a divisor, so it must be set to a nonzero value
 * before rows bind.
 */
package com.bellelin.jigsawgame.adapter

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import app.binding.ImgRecyclerItemBinding

import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PuzzleBlock
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.getRandomIndex

import java.util.ArrayList

import kotlin.math.max

class SplitImageAdapter(ctx: Context, var wHeight: Int) : BaseRecyclerAdapter<PuzzleBlock>(ctx) {

    fun setOnItemTouchListener(listener: OnItemTouchListener) {
        mListener = listener
    }

    var mListener: OnItemTouchListener? = null

    /**
     * A negative index becomes 0 for the backing lists, and an index past the end appends: index 9
     * into a 4-piece list inserts at 4. appendToBean still gets the raw index. Nothing is added
     * when the shown list is null.
     */
    fun add(bean: PuzzleBlock, index: Int) {
        var position = max(index, 0)
        if (list == null) {
            return
        }
        //排到末尾时,位置越界
        appendToBean(bean, index)

        pieceList.add(if (position > pieceList.size) pieceList.size else position, bean)
        //边缘块 label
        if (bean.isEdge) edgeList.add(if (position > edgeList.size) edgeList.size else position, bean)
    }

    /**
     * Removal goes by equality, not by position, and is synchronized with other remove calls on
     * this adapter.
     */
    @Synchronized
    fun remove(position: Int, bean: PuzzleBlock) {
        edgeList.remove(bean)
        pieceList.remove(bean)
        refreshList(if (filterEdge) edgeList else pieceList)
    }

    private val edgeList: ArrayList<PuzzleBlock> = ArrayList<PuzzleBlock>()
    private val pieceList: ArrayList<PuzzleBlock> = ArrayList<PuzzleBlock>()

    /**
     * A negative index appends, to edgeList at its size and to pieceList at itemCount, which is
     * the size of the shown list. Only edgeList clamps a non-negative index.
     */
    fun addBean(bean: PuzzleBlock, index: Int) {
        appendToBean(bean, index)
        //排到末尾时,位置越界
        if (bean.isEdge) {
            edgeList.add(if (index >= 0) {
                if (index > edgeList.size) edgeList.size else index
            } else edgeList.size, bean)
        }

        pieceList.add(if (index >= 0) index else itemCount, bean)
    }

    fun addClearList(clearList: ArrayList<PuzzleBlock>) {
        // filterEdge is read once, so every bean in the batch takes the same branch. While edges
        // are shown, only edge beans reach the shown list and itemCount bounds the random index.
        // Otherwise every bean is shown and edgeList.size + 1 is the bound.
        val filterEdgeTmp = filterEdge
        for (bean in clearList) {
            val itemRandomIndex = getRandomIndex(
                if (filterEdgeTmp) itemCount else edgeList.size + 1)
            if (filterEdgeTmp) {
                if (bean.isEdge) {
                    appendToBean(bean, itemRandomIndex)
                    edgeList.add(itemRandomIndex, bean)
                }
                pieceList.add(itemRandomIndex, bean)
            } else {
                appendToBean(bean, itemRandomIndex)
                if (bean.isEdge) {
                    edgeList.add(itemRandomIndex, bean)
                }
                pieceList.add(itemRandomIndex, bean)
            }
        }
    }

    /**
     * Setting the same value does nothing. A change shows edgeList when true and pieceList when
     * false.
     */
    var filterEdge = false
        set(filter) {
            if (field == filter) {
                return
            }
            field = filter
            refreshList(if (filterEdge) edgeList else pieceList)
        }

    /**
     * Returns null for any position outside the shown list instead of throwing.
     */
    fun getItemAtPosition(position: Int): PuzzleBlock? {
        if (position < 0 || position >= list!!.size) {
            return null
        }
        return list!![position]
    }

    private var puzzleMaxHeight = 0

    fun setPuzzleMaxHeight(puzzleMaxHeight: Int) {
        this.puzzleMaxHeight = puzzleMaxHeight
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ImgRecyclerItemBinding>(
            mInflater, R.layout.img_recycler_item, parent, false)
        return BlockViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, pos: Int) {
        val viewHolder = holder as BlockViewHolder
        viewHolder.setContent(pos, getItem(pos)!!)
    }

    inner class BlockViewHolder(dataBinding: ImgRecyclerItemBinding) :
        BaseRecyclerViewHolder(dataBinding.getRoot()) {
        private val mBinding: ImgRecyclerItemBinding = dataBinding

        fun setContent(pos: Int, data: PuzzleBlock) {
            mBinding.icon.setImageBitmap(data.drawable.toBitmap())
            val params = mBinding.icon.layoutParams as ConstraintLayout.LayoutParams
            // Screens with wHeight above 2400 get an 88dp row height instead of 80dp.
            val maxHeight = ScreenUtils.dip2px(mContext!!, if (wHeight > 2400) 88f else 80f)
            loge("index=${data.mIndex}  w=${data.pieceWidth}  H=${data.pieceHeight} maxHeight=${puzzleMaxHeight}")
            // height relative to the tallest piece, width keeps the piece's aspect ratio
            params.height = maxHeight * data.pieceHeight / puzzleMaxHeight
            // Integer math, height first: maxHeight 240, puzzleMaxHeight 300, piece 200x150 gives
            // height 120 and width 160.
            params.width = params.height * data.pieceWidth / data.pieceHeight
            loge("this w=${params.width}  h=${params.height}")
            mBinding.icon.layoutParams = params
        }

    }

    fun interface OnItemTouchListener {
        fun onItemTouch(position: Int)
    }

    /**
     * The backing lists get their own copies of the given elements, so later changes to the
     * argument lists do not alter pieceList or edgeList.
     */
    fun setListData(pieces: ArrayList<PuzzleBlock>, edgePieces: ArrayList<PuzzleBlock>) {
        pieceList.clear()
        pieceList.addAll(pieces)

        edgeList.clear()
        edgeList.addAll(edgePieces)
        // Shows pieces itself, the full list, whatever filterEdge is.
        refreshList(pieces)
    }


}
