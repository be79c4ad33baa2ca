/*
 * Serves the member screens by combining a local Room puzzle database with network calls made
 * through the base class's request helpers, and publishes each result into its own LiveData field.
 * Jigsaw lists are loaded database-first: a first load reads the database and then fetches from
 * the network if connected, while later loads prefer the network, write the fetched page to the
 * database and read it back. Two page counters, mDBPage for database offsets and mPage for network
 * pages, share mPageSize and are reset to 1 only when a refresh is requested. Month, collection
 * and by-id lookups query the DAO inside viewModelScope and report failures as an unsuccessful
 * DataUiState or only as a log line.
 */
package com.bellelin.jigsawgame.ui.member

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberViewModel : BaseViewModel() {
    val coinResult = MutableLiveData<DataUiState<CoinBean>>()

    //banner数据
    var bannerResult = MutableLiveData<ArrayList<BannerBean>>()

    //分类数据
    var categoryResult = MutableLiveData<DataUiState<ArrayList<PuzzleCategoryBean>>>()

    //拼图数据
    var dbPuzzleResult = MutableLiveData<ListDataUiState<PuzzleBean>>()

    //分页参数
    var mPageSize = 100
    /**
     * One-based database page; the query offset is (mDBPage - 1) * mPageSize, so it only moves
     * forward after a non-empty read.
     */
    var mDBPage = 1
    /**
     * One-based network page, advanced only when the server returns a non-empty page.
     */
    var mPage = 1

    //获取月份
    var monthsResult = MutableLiveData<DataUiState<MonthBean>>()

    //获取该月3D拼图
    var monthPuzzleResult = MutableLiveData<DataUiState<ArrayList<PuzzleBean>>>()

    //获取该月日历数据
    var dbMonthsResult = MutableLiveData<List<DateBean>>()

    //获取该月全部数据库Jigsaw
    var dbMonthList = MutableLiveData<List<PuzzleBean>>()

    //获取拼图画集
    var collectionsResult = MutableLiveData<ArrayList<PuzzleCollectionsBean>>()

    //根据ID 获取拼图数据
    var bannerJigsawResult = MutableLiveData<DataUiState<PuzzleBean>>()

    //根据ID 获取画集数据
    var bannerCollectionBean = MutableLiveData<DataUiState<PuzzleCollectionsBean>>()

    //正在进行中的拼图
    var progressingResult = MutableLiveData<DataUiState<PuzzleBean>>()

    var dailyResult = MutableLiveData<DateBean>()
    var collectionResult = MutableLiveData<DataUiState<ArrayList<PuzzleCollectionsBean>>>()

    /**
     * The database is obtained from the application context when the ViewModel is built; some
     * reads go through this instance and others through baseRequest.getPuzzleDao().
     */
    val puzzleDb: PuzzleDatabase = PuzzleDatabase.getDatabase(PuzzleApp.mContext)

    /**
     * Runs every insert inside one Room transaction, so the batch commits together or not at all;
     * completedIds on each bean is overwritten before it is stored.
     */
    private fun insertList(list: ArrayList<PuzzleCollectionsBean>){

        viewModelScope.launch {
            puzzleDb.withTransaction {
                list.map {
                    it.completedIds = "a"
                    puzzleDb.puzzleDao().insertIgnoreCollectionJigsawBean(it)
                }
            }
        }
    }

    //获取banner
    fun getBanner() {
        // The failure handler is empty, so on error bannerResult keeps whatever value it already
        // had.
        request({ baseRequest.getBanner() }, { bannerResult.value = it }, { })
    }

    //获取拼图分类
    fun getCategory() {
        request(
            { baseRequest.getPuzzleCategoryList() },
            { categoryResult.value = DataUiState(data = it) },
            { categoryResult.value = DataUiState(false, it.errorMsg) }
        )
    }

    //获取画集ByID
    fun getCollectionById(id: Int) {
        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getCollectionById(id)
            }.onSuccess {

                loge("有数据？$it")
                bannerCollectionBean.value = DataUiState(data = it)
            }.onFailure { e ->
                loge(e.message ?: "网络请求异常 ,打印错误消息")
                bannerCollectionBean.value = DataUiState(false, e.message ?: "Query failed")
            }
        }
    }

    //获取画集
    fun getCollectionList() {
        viewModelScope.launch {
            runCatching {
                // The DAO read runs on the IO dispatcher, with arguments 0 and 100.
                withContext(Dispatchers.IO){
                 puzzleDb.puzzleDao().getCollectionList(0,100)
                }
            }.onSuccess {

                // postValue is used, so observers receive the list on the main thread after this
                // callback returns.
                collectionsResult.postValue(it as ArrayList<PuzzleCollectionsBean>)
            }.onFailure { e ->
                loge(e.message ?: "", "getCollectionList->")
            }
        }
    }

    //获取画集列表
    fun getCollections() {
        // On success the collections are only written to the database; collectionResult changes
        // only on failure.
        request({ baseRequest.getCollectionList() }, {
            insertList(it)
        }, {
            collectionResult.value = DataUiState(false, it.errorMsg)
        })
    }

    //读数据库，首次加载且有网络时再请求网络
    fun getDBJigsawList(firstLoad: Boolean, isRefresh: Boolean) {
        // A refresh restarts from the first database page before the query offset is computed.
        if (isRefresh) {
            mDBPage = 1
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Example: with mPageSize 100 and mDBPage 3 the query skips 200 rows and
                    // returns up to 100.
                    puzzleDb.puzzleDao().getAllPuzzleList(0,(mDBPage-1)*mPageSize,mPageSize)
                }
            }.onSuccess {
                // An empty result leaves both dbPuzzleResult and mDBPage unchanged, so observers
                // receive no update once the database is exhausted.
                if (it.isNotEmpty()) {
                    mDBPage++
                    dbPuzzleResult.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        listData = it as ArrayList<PuzzleBean>
                    )
                }
                loge("首次加载=$firstLoad  网络可用=${isNetworkConnected()}")
                // The network follow-up happens only on a first load with connectivity; firstLoad
                // is passed on, so getNetPuzzleList shows its page directly instead of calling
                // back into this method.
                if (firstLoad && isNetworkConnected()) {
                    getNetPuzzleList(firstLoad, isRefresh)
                }
            }.onFailure { e ->
                loge(e.message ?: "", "getDBJigsawList->")
            }
        }
    }

    //获取该月3D拼图列表
    fun getDBMonthJigsawList(monthId: Int, year: String, month: String) {

        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getMonthJigsawList(monthId)
            }.onSuccess {
                // Local rows are used only when there are at least 28 for the month; for example,
                // 20 stored rows fall through to getMonthPuzzleList for that year and month.
                if (it.isNotEmpty() && it.size >= 28) {
                    dbMonthList.value = it
                } else {
                    getMonthPuzzleList(year, month)
                }
            }.onFailure { e ->
                loge(e.message ?: "网络请求异常 ,打印错误消息")
            }
        }
    }

    //获取该月日历数据
    fun getDBMonths() {
        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getMonths()
            }.onSuccess {
                dbMonthsResult.value = it
            }.onFailure { e ->
                loge(e.message ?: "网络请求异常 ,打印错误消息")
            }
        }
    }

    //获取默认金币数
    fun getDefCoinNum() {
        request(
            { baseRequest.getDefCoin() },
            { coinResult.value = DataUiState(data = it) },
            { coinResult.value = DataUiState(false, it.errorMsg) }
        )
    }

    //获取具体Jigsaw
    fun getJigsawById(id: Int, type: Int) {
        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getJigsawById(id, type)
            }.onSuccess {
                bannerJigsawResult.value = DataUiState(data = it)
            }.onFailure { e ->
                loge(e.message ?: "网络请求异常 ,打印错误消息")
                bannerJigsawResult.value = DataUiState(false, e.message ?: "Query failed")
            }
        }
    }

    //获取拼图
    fun getJigsawList(firstLoad: Boolean = false, isRefresh: Boolean) {
        // On a first load the database is read first and may itself trigger the network. Otherwise
        // the network is preferred when connected, and the database is used when offline.
        if (firstLoad) {
            //第一次先读数据库  没有再读网络的
            getDBJigsawList(firstLoad, isRefresh)
        } else {
            //不是第一次
            if (isNetworkConnected()) {
                //有网络先读网络
                getNetPuzzleList(firstLoad, isRefresh)
            } else {
                //没有网络读数据库
                getDBJigsawList(firstLoad, isRefresh)
            }
        }
    }

    //获取该月3D拼图
    fun getMonthPuzzleList(year: String, month: String) {
        request(
            { baseRequest.getMonthPuzzleList(year, month) },
            { monthPuzzleResult.value = DataUiState(data = it) },
            { monthPuzzleResult.value = DataUiState(false, it.errorMsg) }
        )
    }

    //获取该月日历数据
    fun getMonths() {
        // Offline, the calendar comes from the database and is published to dbMonthsResult rather
        // than monthsResult.
        if (isNetworkConnected()) {
            request(
                { baseRequest.getMonths() },
                { monthsResult.value = DataUiState(data = it) },
                { monthsResult.value = DataUiState(false, it.errorMsg) }
            )
        } else {
            getDBMonths()
        }
    }


    //获取网络上拼图列表
    fun getNetPuzzleList(firstLoad: Boolean, isRefresh: Boolean) {

        if (isRefresh) {
            mPage = 1
        }
        // Fetches the network page mPage; an empty response changes neither mPage nor
        // dbPuzzleResult.
        myLaunch({ baseRequest.getPuzzleList(0, mPage, mPageSize) }, {
            if (!it.isEmpty) {
                mPage++
                //首次加载时直接展示并写入数据库，否则写入数据库后再读数据库
                val listData = dbPuzzleResult.value?.listData
                if (firstLoad) {
                    if (listData == null || listData.isEmpty()) {
                        dbPuzzleResult.value = ListDataUiState(
                            isSuccess = true,
                            listData = it.data,
                            isEmpty = it.isEmpty,
                            isLastPage = !it.hasMore(),
                            isRefresh = isRefresh
                        )
                        puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                    } else {

                        dbPuzzleResult.value =
                            ListDataUiState(
                                isSuccess = true,
                                listData = it.data,
                                isEmpty = it.isEmpty,
                                isLastPage = !it.hasMore(),
                                isRefresh = isRefresh,
                                isAddData = true
                            )
                        // This stores the same page just assigned to dbPuzzleResult, so both
                        // first-load branches save the fetched data.
                        puzzleDb.puzzleDao().insertJigsawList(dbPuzzleResult.value?.listData!!.toList())
                    }
                } else {

                    // Later loads save the page and then read the database again with the same
                    // flags. firstLoad is false, so that read does not call the network again, and
                    // a refresh also resets mDBPage there.
                    puzzleDb.puzzleDao().insertJigsawList(it.data.toList())
                    getDBJigsawList(firstLoad, isRefresh)
                }

            }
        }, {
            // A failed request replaces the list state with an unsuccessful one carrying only the
            // error message.
            dbPuzzleResult.value =
                ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    //获取唯一正在进行中的拼图
    fun getSingleProgressingJigsaw() {
        viewModelScope.launch {
            runCatching {
                baseRequest.getPuzzleDao().getSingleProgressingJigsaw()
            }.onSuccess {
                // A null result means there is no in-progress puzzle; it is reported as an
                // unsuccessful state with "not found", kept apart from query errors.
                if (it != null) {
                    progressingResult.value = DataUiState(data = it)
                } else {
                    progressingResult.value = DataUiState(false, "not found")
                }
            }.onFailure { e ->
                loge(e.message ?: "网络请求异常 ,打印错误消息")
                progressingResult.value = DataUiState(false, e.message ?: "Query failed")
            }
        }
    }

    /**
     * Overload that returns a Paging flow instead of filling dbPuzzleResult; cachedIn keeps loaded
     * pages while viewModelScope is active, so a new collector reuses them instead of loading
     * again from the start.
     */
    fun getDBJigsawList(
        page: Int, pageSize: Int
    ): Flow<PagingData<PuzzleBean>> {
        return baseRequest.getDBJigsawList(page, pageSize).cachedIn(viewModelScope)
    }
}
