/*
 * Listens to an animation and, when it ends, schedules dismissal of the shared dialog 500 ms
 * later; the other events are ignored.
 */
package com.bellelin.jigsawgame.utils

import android.animation.Animator
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class HomeCoinAnimatorListener(val dialog: Ref.ObjectRef<AlertDialog>) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Handler() binds to the looper of the calling thread.
        Handler().postDelayed(HomeCoinDismissRunnable(dialog), 500)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
