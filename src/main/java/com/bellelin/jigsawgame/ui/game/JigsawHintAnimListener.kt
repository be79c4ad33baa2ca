/*
 * Runs when the hint piece's animator ends, using that piece's own adjacentArray. Neighbours other
 * than -1 that can no longer move start their highlight and re-run the edge-completion check. Then
 * every visible piece that can still move is brought to the front, so it is drawn above the fixed
 * ones.
 */
package com.bellelin.jigsawgame.ui.game

import android.animation.Animator
import android.view.View
import com.bellelin.arch.model.bean.PuzzleBlock

class JigsawHintAnimListener(
    private val hintJigsawBean: PuzzleBlock,
    private val activity: GameActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        hintJigsawBean.adjacentArray.forEach { adjacentNum ->
            if (adjacentNum != -1) {
                if (!activity.splitList[adjacentNum].canMove) {
                    activity.splitList[adjacentNum].startLightAnimator(activity.splitList[adjacentNum])
                    //判断四条边是否完全合并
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

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
