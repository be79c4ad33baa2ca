/*
 * Dismisses whatever dialog the shared ref holds at the moment it runs.
 */
package com.bellelin.jigsawgame.utils

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class HomeCoinDismissRunnable(val dialog: Ref.ObjectRef<AlertDialog>) : Runnable {
    override fun run() {
        dialog.element.dismiss()
    }
}
