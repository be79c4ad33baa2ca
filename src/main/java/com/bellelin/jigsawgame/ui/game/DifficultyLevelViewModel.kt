/*
 * Holds one observable file path string, mFilePath, and nothing else.
 */
package com.bellelin.jigsawgame.ui.game

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel

class DifficultyLevelViewModel : BaseViewModel() {

    var mFilePath = MutableLiveData<String>()

}
