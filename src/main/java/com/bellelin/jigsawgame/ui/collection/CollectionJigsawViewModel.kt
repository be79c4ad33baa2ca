/*
 * Loads one collection's puzzles in two ways. The remote call goes through baseRequest and is
 * published as a DataUiState in puzzleResult. The local read goes through the puzzle DAO and is
 * published as a plain list in dbList. Screens observe the two LiveData fields separately, and
 * neither call touches the other field.
 */
package com.bellelin.jigsawgame.ui.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.ExceptionHandle
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.loge
import kotlinx.coroutines.launch

class CollectionJigsawViewModel : BaseViewModel() {

    var dbList = MutableLiveData<List<PuzzleBean>>()
    var puzzleResult = MutableLiveData<DataUiState<ArrayList<PuzzleBean>>>()

    fun getCollectionPuzzleList(cid: Int) {
        request({
            baseRequest.getCollectionPuzzleList(cid)
        }, {
            // Both outcomes land in puzzleResult: success wraps the returned list as data, and
            // failure builds a state with the flag false and only the error's text.
            puzzleResult.value = DataUiState(data = it)
        }, {
            puzzleResult.value = DataUiState(false, errMessage = it.errorMsg)
        })
    }

    fun getDBCollectionJigsawList(cid: Int) {
        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getCollectionJigsawList(cid)
            }.onSuccess {//成功
                dbList.value = it
            }.onFailure {
                //异常走这里
                loge(it.message ?: "网络请求异常 ,打印错误消息")
                // A failed database read is logged with the handled exception's text; dbList
                // keeps its previous value.
                loge(ExceptionHandle.handleException(it).toString())
            }
        }
    }

}
