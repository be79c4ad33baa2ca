/*
 * Runs when a piece's view animation ends. Each neighbour index other than -1 whose piece can no
 * longer move starts its highlight and re-runs the edge-completion check. Then every piece that
 * can still move and is visible is brought to the front, which keeps fixed pieces drawn beneath
 * movable ones.
 */
package com.bellelin.jigsawgame.ui.game

import android.view.View
import android.view.animation.Animation
import com.bellelin.arch.model.bean.PuzzleBlock

class AdjacentHighlightAnimationListener(
    private val adjacentArray: Array<Int>,
    private val activity: GameActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        adjacentArray.forEach { adjacentNum ->
            if (adjacentNum != -1) {
                if (!activity.splitList[adjacentNum].canMove) {
                    activity.splitList[adjacentNum].startLightAnimator(activity.splitList[adjacentNum])
                    // 判断四条边是否完全合并
                    activity.isEdgeCompleted()
                }
            }
        }
        for (i in activity.splitList) {
            if (i.canMove) {
                if (i.visibility == View.VISIBLE) {
                     i.bringToFront()
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
