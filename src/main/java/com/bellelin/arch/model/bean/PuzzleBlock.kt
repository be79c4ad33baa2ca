/*
 * Models one puzzle piece as an image view placed in a FrameLayout by its margins. A drag moves it
 * by translation, and changeLayoutParams folds that translation into left/top and the margins. The
 * splicing methods move currentLeft/currentTop, snap the view and its margins there and play a
 * short scale pulse. startClearAnimator slides the piece out and hides it.
 */
package com.bellelin.arch.model.bean

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * 拼图块：一块切好的拼图图片，放在拼图板的 FrameLayout 中，以 leftMargin/topMargin 定位。
 * xCoord/yCoord 是它在拼好的图中的正确位置，currentLeft/currentTop 是它当前在板上的位置。
 */
class PuzzleBlock(context: Context) : AppCompatImageView(context) {
    var mIndex = 0              //切图序号
    var xCoord = 0              //正确位置x
    var yCoord = 0              //正确位置y
    var pieceWidth = 0
    var pieceHeight = 0
    var currentLeft = 0         //当前位置x
    var currentTop = 0          //当前位置y
    var parentWidth = 0
    var parentHeight = 0
    var canMove = true          //false: 已拼到正确位置
    var isShow = false          //是否在拼图板上
    var isEdge = false          //是否边缘块
    var hasMerge = false        //是否与相邻块合并
    var hasEdgeMerge = false    //是否与边缘块合并
    var mergeArray = ArrayList<Int>()       //同组拼图的index
    var adjacentArray = arrayOf<Int>()     //九宫格相邻index，-1 为无
    var source: AtlasLevel.Frame? = null    //在图集中的位置和大小

    /**
     * 读取父布局的宽高
     */
    fun getParentXY() {
        // Needs the view attached to a ViewGroup, else the cast throws; before layout, both sizes
        // read 0.
        val parent = parent as ViewGroup
        parentWidth = parent.width
        parentHeight = parent.height
    }

    /**
     * 把当前显示的位置（left/top 加上平移）写回 FrameLayout.LayoutParams，平移归零
     */
    fun changeLayoutParams() {
        // toInt truncates toward zero, so a translation of 12.7 moves the piece 12 pixels.
        val dx = translationX.toInt()
        val dy = translationY.toInt()
        translationX = 0f
        translationY = 0f
        // Offsetting first means left and top below already include the drag when copied into the
        // margins.
        offsetLeftAndRight(dx)
        offsetTopAndBottom(dy)
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = left
        lp.topMargin = top
        layoutParams = lp
    }

    /**
     * 同 changeLayoutParams，并把结果记为当前位置
     */
    fun changeMergeLayoutParams() {
        changeLayoutParams()
        currentLeft = left
        currentTop = top
    }

    /**
     * 重置动画留下的状态
     */
    fun init() {
        clearAnimation()
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * 放回拼块盘：向下滑出并淡出，结束后隐藏
     */
    fun startClearAnimator(duration: Int) {
        isShow = false
        // Travel is parent height minus top, so the piece ends at the parent's bottom edge: parent
        // 1000 and top 300 give 700.
        animate().translationY(((parent as View).height - top).toFloat()).alpha(0f).setDuration(duration.toLong())
            .withEndAction {
                visibility = View.GONE
                // Reset after hiding, so a later show starts at its margin position, fully opaque.
                translationY = 0f
                alpha = 1f
            }.start()
    }

    /**
     * 拼到正确位置
     */
    fun startSplicingAnim() {
        currentLeft = xCoord
        currentTop = yCoord
        startSplicingAnim(0, 0)
    }

    /**
     * 移动 (dx, dy) 与相邻块拼接
     */
    fun startSplicingAnim(dx: Int, dy: Int) {
        currentLeft += dx
        currentTop += dy
        // Moves the bounds at once by the gap, e.g. left 100 and currentLeft 130 offsets by 30;
        // the margins keep it there on the next layout.
        offsetLeftAndRight(currentLeft - left)
        offsetTopAndBottom(currentTop - top)
        val lp = layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = currentLeft
        lp.topMargin = currentTop
        layoutParams = lp
        val set = AnimatorSet()
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.08f, 1f), ObjectAnimator.ofFloat(this, "scaleY", 1.08f, 1f))
        set.setDuration(150).start()
    }

    /**
     * 合并进来的同组块随之拼接
     */
    fun startZeroSplicingAnim(dx: Int, dy: Int) {
        startSplicingAnim(dx, dy)
    }

    /**
     * 相邻块发光
     */
    fun startLightAnimator(block: PuzzleBlock) {
        ObjectAnimator.ofFloat(block, "alpha", 0.5f, 1f).setDuration(300).start()
    }
}
