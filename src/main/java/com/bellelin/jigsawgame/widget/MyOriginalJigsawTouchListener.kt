/*
 * Lets the user drag a FrameLayout by moving its left and top margins while touches land on the
 * view this listener is attached to. Limits are worked out lazily on the first touch from the
 * touched view's half-size and its parent's height. Each move shifts the margins by the finger's
 * offset from the down point, clamped to those limits.
 */
package com.bellelin.jigsawgame.widget

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bellelin.arch.utils.loge

class MyOriginalJigsawTouchListener(var flParent: FrameLayout) : View.OnTouchListener {
    private val TAG = "MyOriginalJigsawTouchListener->"
    /**
     * Casts flParent's parent to FrameLayout, which throws if it is another type, and stores that
     * parent's right and bottom edges.
     */
    fun getParentXY() {
        val parent = flParent.parent
        parentWidth = (parent as FrameLayout).right
        parentHeight = parent.bottom
    }

    var parentWidth = 0
    var parentHeight = 0

    private var downX = 0f
    private var downY = 0f

    private var pWidth = 0
    private var pHeight = 0
    var edgeRight = 0
    var edgebottom = 0
    private var centerX = 0
    private var centerY = 0 // 可移动区域中心点
    private var delay: Long = 0
    private var downTime: Long = 0
    private var isMove = false
    private var canDrag // 是否可以移动
            = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Sizes are read on touch because the view has been measured by then; once positive they
        // are never recomputed, so later resizes are not picked up.
        if (centerX <= 0 || centerY <= 0) {
            centerX = v.width / 2
            centerY = v.height / 2
        }
        if (pWidth <= 0 || pHeight <= 0) {
            val parent = v.parent
            pWidth = (parent as FrameLayout).width
            pHeight = parent.height
        }
        // Positive values set from outside are kept. Example: a 200x200 view in a parent 1000 high
        // gives centerX=100, centerY=100, edgeRight=100, edgebottom=900.
        if (edgeRight <= 0 || edgebottom <= 0) {
            edgeRight = centerX
            edgebottom = pHeight - centerY
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down position in the touched view's own coordinates; every move is measured from
                // it.
                downX = event.x
                downY = event.y
                isMove = false
                loge("ACTION_DOWN" + "x=" + event.x + " y=" + event.y + " ", TAG)
            }
            MotionEvent.ACTION_MOVE -> {
                loge("ACTION_MOVE" + "x=" + event.x + " y=" + event.y + "  left = " + v.left + " top= " + v.top +
                        " centerX=" + centerX + "  centerY=" + centerY, TAG)
                val dX: Float = event.x - downX // view 移动的距离
                val dY: Float = event.y - downY // view 移动的距离
                // The offset is applied only when both dX and dY are nonzero.
                if (dX != 0f && dY != 0f) {
                    val layoutParams: ViewGroup.LayoutParams = flParent.layoutParams
                    val params = layoutParams as FrameLayout.LayoutParams
                    // With the limits above, leftMargin 50 and dX 80 give 130, which is clamped to
                    // edgeRight 100.
                    var endX = (params.leftMargin + dX).toInt()
                    var endY = (params.topMargin + dY).toInt()
                    //如果超出Left边界
                    if (endX < -centerX) {
                        endX = -centerX
                    } else if (endX > edgeRight) {
                        //如果超出right边界
                        endX = edgeRight
                    }
                    //如果超出top边界
                    if (endY < -centerY) {
                        endY = -centerY
                    } else if (endY > edgebottom) {
                        //如果超出bottom边界
                        endY = edgebottom
                    }
                    params.leftMargin = endX
                    params.topMargin = endY
                    // Assigning layoutParams again makes the view lay itself out with the new
                    // margins.
                    flParent.layoutParams = params
                    isMove = true
                }
            }
            MotionEvent.ACTION_UP -> {
                val layoutParams: ViewGroup.LayoutParams = flParent.layoutParams
                val params = layoutParams as FrameLayout.LayoutParams
                loge(
                    "ACTION_UP"
                            + "x=left=" + flParent.left + "  top = " + flParent.top + "\n v.left=" + v.left + "  v.top=" + v.top
                            + "\n  lpleft -- " + params.leftMargin + " lptop= " + params.topMargin, TAG
                )
            }
        }
        // Consuming every event keeps MOVE and UP coming to this listener.
        return true
    }
}
