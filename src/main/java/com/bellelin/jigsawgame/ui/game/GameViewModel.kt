/*
 * Keeps a hint-count LiveData and a Room database handle, and saves a puzzle progress bean in the
 * background.
 */
package com.bellelin.jigsawgame.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.ProgressSaveBean
import com.bellelin.jigsawgame.PuzzleApp

import kotlinx.coroutines.launch

class GameViewModel : BaseViewModel() {

    var mJigsawHintNum = MutableLiveData<Int>()

    val puzzleDb = PuzzleDatabase.getDatabase(PuzzleApp.mContext)

    fun saveJigsawProgressing(bean: ProgressSaveBean) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared first;
        // withTransaction makes the DAO call atomic.
        viewModelScope.launch {
            puzzleDb.withTransaction {
                puzzleDb.puzzleDao().saveJigsawProgress(bean)
            }
        }
    }


}
