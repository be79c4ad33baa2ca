/*
 * Sends a "finish" broadcast for every received action except "isfirst", and a null action also
 * triggers it.
 */
package com.bellelin.jigsawgame.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class OnePixelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (!intent!!.action.equals("isfirst")) {
            context!!.sendBroadcast(Intent("finish"))
        }
    }

}
