/*
 * Scales every child by mCurrentZoom about this layout's top-left corner and pans by scrolling.
 * Every touch first goes to a ScaleGestureDetector, which sets the zoom within 1 to 3. A second
 * finger makes this layout take the gesture from the children. One-finger moves pan only while
 * touchPiece is null and no pinch is running, and each scroll is clamped so the scaled content
 * still fills the view.
 */
package com.bellelin.jigsawgame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.bellelin.arch.model.bean.PuzzleBlock

/**
 * 可缩放的拼图区域：双指缩放，单指拖动平移（放大后）。
 * 子 View 以本布局左上角为原点放大 mCurrentZoom 倍，再按 scrollX/scrollY 平移，
 * 所以屏幕点 p 对应的内容坐标为 (p + scroll) / mCurrentZoom。
 */
class JigsawZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Only onScale and onLayout apply this value to the children, so a value set from outside
     * shows at the next layout.
     */
    var mCurrentZoom = 1f
    var touchPiece: PuzzleBlock? = null //正在拖动的拼图，拖动时不平移
    private val maxZoom = 3f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val zoom = (mCurrentZoom * detector.scaleFactor).coerceIn(1f, maxZoom)
            // 缩放前后焦点下的内容不动
            val x = (detector.focusX + scrollX) / mCurrentZoom * zoom - detector.focusX
            val y = (detector.focusY + scrollY) / mCurrentZoom * zoom - detector.focusY
            mCurrentZoom = zoom
            applyZoom()
            scrollToInside(x.toInt(), y.toInt())
            return true
        }
    })

    private fun applyZoom() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A pivot of minus the child's offset is this layout's origin, so the children scale
            // together as one picture.
            child.pivotX = -child.left.toFloat()
            child.pivotY = -child.top.toFloat()
            child.scaleX = mCurrentZoom
            child.scaleY = mCurrentZoom
        }
    }

    private fun scrollToInside(x: Int, y: Int) {
        // Scroll runs from 0 to size × (zoom − 1): width 360 at zoom 2 allows 0..360, and zoom 1
        // pins it to 0.
        scrollTo(x.coerceIn(0, (width * mCurrentZoom - width).toInt()), y.coerceIn(0, (height * mCurrentZoom - height).toInt()))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyZoom()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 第二根手指按下时由本布局接管（缩放）
        return ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        // When pointer 0 lifts, the finger that stays is index 1, and remembering its position
        // keeps the next pan from jumping.
        val index = if (ev.actionMasked == MotionEvent.ACTION_POINTER_UP && ev.actionIndex == 0) 1 else 0
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (ev.pointerCount == 1 && touchPiece == null && !scaleDetector.isInProgress) {
                // A finger moving from x 200 to 150 adds 50 to scrollX.
                scrollToInside((scrollX + lastX - ev.x).toInt(), (scrollY + lastY - ev.y).toInt())
            }
        }
        lastX = ev.getX(index)
        lastY = ev.getY(index)
        return super.dispatchTouchEvent(ev)
    }
}
