/*
 * Serializable snapshot of one puzzle piece: its group, its index in the ordered layout, its
 * coordinates, size, current offsets and whether it is in the correct place. The secondary
 * constructor fills it from a live PuzzleBlock, and toString gives a one-line dump of most fields.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

class SaveImgBean(
    position: Int = 0, index: Int = 0, xCoord: Int = 0, yCoord: Int = 0,
    pieceWidth: Int = 0, pieceHeight: Int = 0,
    currentLeft: Int = 0,
    currentTop: Int = 0,
    canMove: Boolean = false
) : Serializable {
    /** 所属组id */
    var position: Int = position

    /** 顺序图片块位置索引 */
    var index: Int = index

    /** X轴位置 */
    var xCoord: Int = xCoord

    /** Y轴位置 */
    var yCoord: Int = yCoord

    /** 每块图片的宽度 */
    var pieceWidth: Int = pieceWidth

    /** 每块图片的高度 */
    var pieceHeight: Int = pieceHeight
    var currentLeft: Int = currentLeft
    var currentTop: Int = currentTop

    /** 判断该图是否为正确位置 */
    var canMove: Boolean = canMove

    /**
     * Copies coordinates, piece size, current offsets and canMove from the block; index comes from
     * the argument, not from the block.
     */
    constructor(index: Int, iv: PuzzleBlock) : this() {
        position = position
        this.index = index
        xCoord = iv.xCoord
        yCoord = iv.yCoord
        pieceWidth = iv.pieceWidth
        pieceHeight = iv.pieceHeight
        currentLeft = iv.currentLeft
        currentTop = iv.currentTop
        canMove = iv.canMove
    }

    /**
     * Leaves out currentLeft and currentTop, and labels the output ImgBean.
     */
    override fun toString(): String {
        return ("ImgBean(position=" + position + ",index=" + index + ", xCoord=" + xCoord
                + ", yCoord=" + yCoord + ", pieceWidth=" + pieceWidth + ", pieceHeight="
                + pieceHeight + ", canMove=" + canMove + ")")
    }
}
