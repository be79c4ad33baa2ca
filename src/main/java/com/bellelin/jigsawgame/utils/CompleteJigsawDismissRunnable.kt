/*
 * Closes the dialog, then reports "receiveCoin" to the listener, reading both from the shared refs
 * at the time it runs.
 */
package com.bellelin.jigsawgame.utils

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class CompleteJigsawDismissRunnable(val dialog: Ref.ObjectRef<AlertDialog>, val listener: Ref.ObjectRef<OnDialogListener>) : Runnable {
    override fun run() {
        dialog.element.dismiss()
        listener.element.onClickConfirm("receiveCoin")
    }
}
