/*
 * Reads the stored coin count from the preference key coinNum.
 */
package com.bellelin.jigsawgame.ui.game

import com.bellelin.arch.utils.SPUtils

class GameUtils {

    fun getMyCoin(): Int {
        return SPUtils.getIntParams("coinNum")
    }

}
