/*
 * Serializable snapshot of one puzzle piece's layout and state. Built with the defaults, the
 * primary constructor gives an empty record. The secondary constructor fills one in from a live
 * PuzzleBlock, copying its grid coordinates, size, current position, flags and merge indices.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

class RecordBean(
        var index: Int = 0,//图片id
        var position:Int = 0,//记录点位
        var xCoord: Int = 0,//单块x坐标
        var yCoord: Int = 0,//单块y坐标
        var pieceWidth: Int = 0,//单块宽度
        var pieceHeight: Int = 0,//单块高度
        var currentLeft: Int = 0,//单块左坐标
        var currentTop: Int = 0,//单块上坐标
        var canMove: Boolean = true,//单块是否能移动
        var isShow: Boolean = false,//单块是否显示
        var hasMerge: Boolean = false,//是否有关联块
        var mergeArray: ArrayList<Int> = ArrayList(),//拼块缓存
        var hasEdgeMerge: Boolean = false//是否有边缘关联

) : Serializable {

    constructor(index: Int, iv: PuzzleBlock) : this() {
        this.position  =  position
        this.index = index
        this.xCoord = iv.xCoord
        this.yCoord = iv.yCoord
        this.pieceWidth = iv.pieceWidth
        this.pieceHeight = iv.pieceHeight
        // A piece that cannot move is saved at its home coordinates xCoord/yCoord instead of its
        // current offset; a movable piece keeps currentLeft/currentTop.
        this.currentLeft = if (iv.canMove) iv.currentLeft else iv.xCoord
        this.currentTop = if (iv.canMove) iv.currentTop else iv.yCoord
        this.canMove = iv.canMove
        this.isShow = iv.isShow
        this.hasMerge = iv.hasMerge
        // Copies the block's merge indices into this record's own list, so later changes to the
        // block's list do not alter the snapshot.
        mergeArray.clear()
        mergeArray.addAll(iv.mergeArray)
        this.hasEdgeMerge = iv.hasEdgeMerge
    }

    /**
     * The printed text leaves out currentLeft, currentTop, isShow and hasEdgeMerge.
     */
    override fun toString(): String {
        return "ImgBean(position=$position,index=$index, xCoord=$xCoord, yCoord=$yCoord, pieceWidth=$pieceWidth, pieceHeight=$pieceHeight, canMove=$canMove,hasMerge=$hasMerge,mergeArray=$mergeArray)"
    }
}
