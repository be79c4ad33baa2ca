/*
 * Loads jigsaw puzzle data from the network through the base request helpers and from the Room
 * puzzle database, and publishes each result to its own LiveData for the UI. Network collection
 * and puzzle lists are written into the database, so local reads can serve later loads and offline
 * use. The main puzzle list shares paging counters and the dbPuzzleResult state between the
 * database loader and the network loader, which can call each other. Month lists use the database
 * when it holds at least 28 puzzles and otherwise ask the network.
 */
package com.bellelin.jigsawgame.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.withTransaction
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.myLaunch
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.CoinBean
import com.bellelin.arch.model.bean.DateBean
import com.bellelin.arch.model.bean.MonthBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.loge
import com.bellelin.jigsawgame.PuzzleApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class MainViewModel : BaseViewModel() {
    var bannerResult = MutableLiveData<ArrayList<BannerBean>>()


    var categoryResult = MutableLiveData<DataUiState<ArrayList<PuzzleCategoryBean>>>()
    /**
     * Database handle used directly for transactions, inserts and list queries, while single-item
     * lookups go through getBaseRequest().getPuzzleDao().
     */
    val puzzleDb = PuzzleDatabase.getDatabase(PuzzleApp.mContext)
    val coinResult = MutableLiveData<DataUiState<CoinBean>>()
    var collectionResult = MutableLiveData<DataUiState<ArrayList<PuzzleCollectionsBean>>>()
    var collectionsResult = MutableLiveData<ArrayList<PuzzleCollectionsBean>>()
    var bannerJigsawResult = MutableLiveData<DataUiState<PuzzleBean>>()
    var bannerCollectionBean = MutableLiveData<DataUiState<PuzzleCollectionsBean>>()
    var progressingResult = MutableLiveData<DataUiState<PuzzleBean>>()
    /**
     * Runs every insert inside one Room transaction, so a failure part-way rolls back the whole
     * batch instead of leaving a partial set of collections.
     */
    private fun insertList(list: ArrayList<PuzzleCollectionsBean>) {
        // 使用withTransaction来批量处理插入操作
        viewModelScope.launch {
            puzzleDb.withTransaction {
                list.forEach {
                    // Every collection is stored with the same completedIds value, which replaces
                    // whatever the server sent for that field.
                    it.completedIds = "a"
                    puzzleDb.puzzleDao().insertIgnoreCollectionJigsawBean(it)
                }
            }
        }
    }

    fun getBanner() {
        // A successful response is stored as a raw list, not wrapped in DataUiState, and the empty
        // error handler leaves bannerResult unchanged on failure.
        request({ getBaseRequest().getBanner() }, {
            bannerResult.value = it
        }, {

        })

    }

    fun getCategory() {
        request({ getBaseRequest().getPuzzleCategoryList() }, {
            categoryResult.value = DataUiState(data = it)
        }, {
            categoryResult.value = DataUiState(false, it.getErrorMsg())
        })
    }

    /**
     * Any exception from the DAO lookup is caught and published as a failed DataUiState, with
     * "Query failed" when the exception has no message.
     */
    fun getCollectionById(id: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                getBaseRequest().getPuzzleDao().getCollectionById(id)
            }.onSuccess {
                loge("有数据？" + it)
                bannerCollectionBean.value = DataUiState(data = it)
            }.onFailure {
                loge(it.message ?: "网络请求异常 ,打印错误消息")
                bannerCollectionBean.value = DataUiState(
                    false, it.message ?: "Query failed"
                )
            }
        }
    }

    fun getCollectionList() {
        viewModelScope.launch {
            runCatching {

                // The DAO read runs on the IO dispatcher, and its result is handed back with
                // postValue.
                withContext(Dispatchers.IO) {
                    puzzleDb.puzzleDao().getCollectionList(0, 100)
                }
            }.onSuccess {
                collectionsResult.postValue(it as ArrayList<PuzzleCollectionsBean>?)
            }.onFailure {
                loge(it.message ?: "", "getCollectionList->")
            }
        }

    }

    /**
     * On success the collections go only into the database through insertList, so collectionResult
     * changes only on failure and the stored rows are read back with getCollectionList.
     */
    fun getCollections() {
        request({
            getBaseRequest().getCollectionList()
        }, {
            insertList(it)
        }, {
            collectionResult.value = DataUiState(false, it.getErrorMsg())
        })
    }

    var dbPuzzleResult = MutableLiveData<ListDataUiState<PuzzleBean>>()
    /**
     * Page size shared by the database and network loaders, so a page of either holds up to 100
     * puzzles.
     */
    var mPageSize = 100
    /**
     * One-based page counter for database reads, advanced only when a read returns rows.
     */
    var mDBPage = 1
    /**
     * One-based page counter for network reads, advanced only when the response is not empty.
     */
    var mPage = 1
    /**
     * Reads the page at offset (mDBPage - 1) * mPageSize. For example, mDBPage 3 gives offset 200
     * with a limit of 100. Refresh resets the counter to 1 before the read.
     */
    fun getDBJigsawList(firstLoad: Boolean, isRefresh: Boolean) {
        if (isRefresh) {
            mDBPage = 1
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    puzzleDb.puzzleDao().getAllPuzzleList(0, (mDBPage - 1) * mPageSize, mPageSize)
                }
            }.onSuccess {
                // An empty or null read publishes nothing and leaves mDBPage as it is, so isEmpty
                // here is always false.
                if (it != null && it.isNotEmpty()) {

                    mDBPage += 1
                    dbPuzzleResult.value = ListDataUiState<PuzzleBean>(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        isLastPage = false,
                        listData = it as ArrayList<PuzzleBean>
                    )
                }
                loge("首次加载=" + firstLoad + "  网络可用=" + isNetworkConnected())
                // On the first load, database rows are published before the network page is
                // requested, so getNetPuzzleList can see them in dbPuzzleResult.
                if (firstLoad&&isNetworkConnected()){
                    getNetPuzzleList(firstLoad, isRefresh)
                }

            }.onFailure {
                loge(it.message ?: "", "getDBJigsawList->")
            }
        }
    }

    fun getDBJigsawList(page: Int, pageSize: Int): Flow<PagingData<PuzzleBean>> {

        // cachedIn keeps the paged data in viewModelScope, so collectors that come back share the
        // loaded pages instead of paging again from the start.
        return getBaseRequest().getDBJigsawList(page, pageSize).cachedIn(viewModelScope)


    }

    var monthsResult = MutableLiveData<DataUiState<MonthBean>>()
    var monthPuzzleResult = MutableLiveData<DataUiState<ArrayList<PuzzleBean>>>()
    var dbMonthsResult = MutableLiveData<List<DateBean>>()
    var dbMonthList = MutableLiveData<List<PuzzleBean>>()
    /**
     * Local month data counts as complete only with at least 28 puzzles. For example, 20 stored
     * rows trigger the network request. Local and network results go to different LiveData,
     * dbMonthList and monthPuzzleResult.
     */
    fun getDBMonthJigsawList(monthId: Int, year: String, month: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                getBaseRequest().getPuzzleDao().getMonthJigsawList(monthId)
            }.onSuccess {
                if (it != null && it.isNotEmpty() && it.size >= 28) {
                    dbMonthList.value = it
                } else {
                    getMonthPuzzleList(year, month)
                }

            }.onFailure {
                loge(it.message ?: "网络请求异常 ,打印错误消息")

            }
        }
    }

    fun getDBMonths() {
        viewModelScope.launch {
            kotlin.runCatching {
                getBaseRequest().getPuzzleDao().getMonths()
            }.onSuccess {
                dbMonthsResult.value = it
            }.onFailure {
                loge(it.message ?: "网络请求异常 ,打印错误消息")

            }
        }
    }


    fun getMonthPuzzleList(year: String, month: String) {
        request({ getBaseRequest().getMonthPuzzleList(year, month) }, {
            monthPuzzleResult.value = DataUiState(data = it)
        }, {
            monthPuzzleResult.value = DataUiState(false, it.getErrorMsg())
        })

    }

    /**
     * Online results land in monthsResult as a MonthBean, while offline results land in
     * dbMonthsResult as a list of DateBean.
     */
    fun getMonths() {
        if (isNetworkConnected()) {
            request({ getBaseRequest().getMonths() }, {
                monthsResult.value = DataUiState(data = it)
            }, {
                monthsResult.value = DataUiState(false, it.getErrorMsg())
            })
        } else {
            getDBMonths()
        }

    }


    var dailyResult: MutableLiveData<DateBean> = MutableLiveData()

    fun getDefCoinNum() {
        request({ getBaseRequest().getDefCoin() }, {
            coinResult.value = DataUiState(data = it)
        }, {
            coinResult.value = DataUiState(false, it.getErrorMsg())
        })
    }

    fun getJigsawById(id: Int, type: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                getBaseRequest().getPuzzleDao().getJigsawById(id, type)
            }.onSuccess {
                bannerJigsawResult.value = DataUiState(data = it)
            }.onFailure {
                loge(it.message ?: "网络请求异常 ,打印错误消息")
                bannerJigsawResult.value = DataUiState(
                    false, it.message ?: "Query failed"
                )
            }
        }
    }

    fun getSingleProgressingJigsaw() {
        viewModelScope.launch {
            kotlin.runCatching {
                getBaseRequest().getPuzzleDao().getSingleProgressingJigsaw()
            }.onSuccess {
                // A query that finds no in-progress puzzle is reported as a "not found" failure,
                // kept separate from a query exception.
                if (it != null) {
                    progressingResult.value = DataUiState(data = it)
                } else {
                    progressingResult.value = DataUiState(false, "not found")
                }
            }.onFailure {
                loge(it.message ?: "网络请求异常 ,打印错误消息")
                progressingResult.value = DataUiState(
                    false, it.message ?: "Query failed"
                )
            }
        }
    }

    /**
     * The first load always starts from the database, which may then chain to the network. Later
     * loads use the network when connected and the database otherwise.
     */
    fun getJigsawList(firstLoad: Boolean = false, isRefresh: Boolean) {
        if (firstLoad) {

            getDBJigsawList(firstLoad,isRefresh)
        } else {
            if (isNetworkConnected()) {
                getNetPuzzleList(firstLoad, isRefresh)
            } else {
                getDBJigsawList(firstLoad,isRefresh)
            }
        }
    }


    fun getNetPuzzleList(firstLoad: Boolean, isRefresh: Boolean) {

        // Refresh restarts network paging at page 1. mDBPage is reset only by getDBJigsawList.
        if (isRefresh) {
            mPage = 1
        }
        myLaunch({
            getBaseRequest().getPuzzleList(0, mPage, mPageSize)
        }, {
            // An empty response changes no state and publishes nothing.
            if (!it.isEmpty) {
                mPage += 1
                //首次加载
                val lastListData = dbPuzzleResult.value?.listData
                if (firstLoad) {

                    //1.首次加载第一页
                        if (lastListData == null || lastListData.isEmpty()) {
                            dbPuzzleResult.value = ListDataUiState(
                                true,
                                "",
                                isRefresh,
                                it.isEmpty,
                                !it.hasMore(),
                                listData = it.data
                            )
                            puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                        } else {
                            // With database rows already shown, the network page is marked
                            // isLoadMore so the UI treats it as more rows added after them.
                            val state = ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = it.isEmpty,
                                isLastPage = !it.hasMore(),
                                isLoadMore = true,
                                listData = it.data
                            )
                            dbPuzzleResult.value = state
                            puzzleDb.puzzleDao().insertJigsawList(state.listData.toList())
                        }

                } else {
                    //走数据库加载
                    puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                    // Outside the first load, the network page goes into the database, and the UI
                    // is served by reloading from the database at the current mDBPage.
                    getDBJigsawList(firstLoad,isRefresh)
                }


            }
        }, {
            // A failed network request replaces the list state with a failure carrying the error
            // message.
            dbPuzzleResult.value = ListDataUiState(
                false, it.getErrorMsg()
            )
        })

    }

}
