/*
 * Loads pages of puzzles for a category into dbPuzzleResult. Pages are read from the Room database
 * and, when the network is up, fetched from the server, stored in the database, then read back. A
 * first load reads the database and then chains a network request; later loads go to the network
 * when connected and to the database otherwise. mDBPage and mPage advance separately and reset to
 * 1 on refresh. timeLong marks when the current stage started, for the elapsed-time logs.
 */
package com.bellelin.jigsawgame.ui.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.myLaunch
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.PuzzleApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JigsawViewModel : BaseViewModel() {
    private var timeLong = 0L
    val puzzleDb = PuzzleDatabase.getDatabase(PuzzleApp.mContext)
    var dbPuzzleResult = MutableLiveData<ListDataUiState<PuzzleBean>>()

    /**
     * One page size serves as both the database limit and the network page size.
     */
    var mPageSize = 100
    //db 请求数据位置
    var mDBPage = 1
    //net 请求列表 page
    var mPage = 1


    fun getCategoryJigsawList(cId: Int, firstLoad: Boolean = false, isRefresh: Boolean) {
        timeLong = System.currentTimeMillis()
        loge("请求=$timeLong", "加载")
        if (firstLoad) {
            getDBJigsawList(cId, firstLoad, isRefresh)
        } else {
            if (isNetworkConnected()) {
                getNetPuzzleList(cId, firstLoad, isRefresh)
            } else {
                getDBJigsawList(cId, firstLoad, isRefresh)
            }
        }
    }

    fun getDBJigsawList(cId: Int, firstLoad: Boolean, isRefresh: Boolean) {
        if (isRefresh) {
            //如果是下拉刷新 则列表请求由第一页开始 否则接着上次位置获取
            mDBPage = 1;
        }
        // Offset is (mDBPage - 1) * mPageSize, so mDBPage 3 with size 100 reads rows 200 to 299.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // 0: all puzzles, 701: mysterious puzzles, otherwise a single category
                    when (cId) {
                        0 -> {
                            puzzleDb.puzzleDao().getAllPuzzleList(0, (mDBPage - 1) * mPageSize, mPageSize);
                        }
                        701 -> {
                            puzzleDb.puzzleDao().getMysteriousPuzzleList((mDBPage - 1) * mPageSize, mPageSize);
                        }
                        else -> {
                            puzzleDb.puzzleDao().getPuzzleList(0, cId, (mDBPage - 1) * mPageSize, mPageSize)
                        }
                    }
                }
            }.onSuccess {
                // A null or empty page publishes nothing and leaves mDBPage unchanged, so the next
                // call reads the same offset again.
                if (!it.isNullOrEmpty()) {
                    loge("Room 结果=${System.currentTimeMillis() - timeLong} size = ${it.size}", "加载")
                    timeLong = System.currentTimeMillis()
                    mDBPage++
                    dbPuzzleResult.value = ListDataUiState(
                            isSuccess = true,
                            listData = it as ArrayList<PuzzleBean>,
                            isRefresh = isRefresh,
                            isEmpty = it.isEmpty()
                    )
                }
                loge("首次加载=$firstLoad  网络可用=${isNetworkConnected()}")

                // On a first load the network request is chained even when the database returned
                // nothing.
                if (firstLoad && isNetworkConnected()) {
                    getNetPuzzleList(cId, firstLoad, isRefresh)
                }
            }.onFailure {
                loge(it.message ?: "", "getDBJigsawList->")
            }
        }
    }

    //异步请求更新数据库
    fun getNetPuzzleList(
        cId: Int,
        firstLoad: Boolean,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            //如果是下拉刷新 则列表请求由第一页开始 否则接着上次位置获取
            mPage = 1;
        }
        // The last argument is 1 only for cId 701, matching the mysterious-puzzle query used for
        // the database.
        myLaunch({
            baseRequest.getCategoryPuzzleList(
                cId,
                mPage,
                mPageSize,
                if (cId == 701) 1 else 0
            )
        }, {
            // An empty response publishes nothing and leaves mPage unchanged.
            if (!it.isEmpty) {
                mPage++

                val listData = dbPuzzleResult.value?.listData
                loge("Net 结果=${System.currentTimeMillis() - timeLong}  size = ${it.data.size}", "加载")
                timeLong = System.currentTimeMillis()
                if (firstLoad) {
                    // If the database read published no list, the network page is shown directly
                    // and also stored.
                    if (listData.isNullOrEmpty()) {
                        dbPuzzleResult.value = ListDataUiState(
                            isSuccess = true,
                            listData = it.data,
                            isRefresh = isRefresh,
                            isEmpty = it.isEmpty,
                            isLastPage = !it.hasMore()
                        )
                        puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                    } else {
                        puzzleDb.puzzleDao().insertJigsawList(it.data)
                        // The reread passes firstLoad false, so it does not start another network
                        // request; without a refresh it reads at mDBPage as already advanced by
                        // the first database read.
                        getDBJigsawList(cId, false, isRefresh)
                    }
                } else {
                    puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                    // Fetched items are stored first, so the database read that follows can return
                    // them.
                    getDBJigsawList(cId, firstLoad, isRefresh)
                }
            }
        }, {
            // A failed request publishes an error state that has no list data.
            dbPuzzleResult.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg
            )
        })
    }

}
