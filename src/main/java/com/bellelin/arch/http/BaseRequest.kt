/*
 * A single shared gateway to the remote puzzle service and the local puzzle database. The suspend
 * methods pass straight through to ApiService and return its ApiResponse wrappers unchanged. The
 * Flow methods build Paging Pagers whose sources read the database, and some of those sources also
 * call the API. The API handle and the database are held in the companion, so every caller shares
 * them. BaseApp.mContext and RetrofitManager must therefore be ready before the companion is first
 * touched.
 */
package com.bellelin.arch.http

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.bellelin.arch.ApiService
import com.bellelin.arch.BaseApp
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.ApiPagerResponse
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.model.bean.BannerBean
import com.bellelin.arch.model.bean.CoinBean
import com.bellelin.arch.model.bean.MonthBean
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCategoryBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.model.dao.PuzzleDao

import java.util.ArrayList

import com.bellelin.arch.http.stateCallback.CollectionsListSource
import com.bellelin.arch.http.stateCallback.JigsawListSource
import com.bellelin.arch.http.stateCallback.RecordsListSource

import kotlinx.coroutines.flow.Flow

class BaseRequest private constructor(){
    companion object {
        const val TAG = "BaseRequest->"
        /**
         * Used as the page size for every Pager below. It matches the default pageSize of 100 in
         * the plain request methods.
         */
        private const val PAGE_SIZE = 100
        private var instance: BaseRequest? = null
        /**
         * Because of the !!, the companion fails with NullPointerException during initialization
         * if RetrofitManager has no instance yet.
         */
        private val api: ApiService = RetrofitManager.instance!!.apiService
        private val puzzleDb = PuzzleDatabase.getDatabase(BaseApp.mContext)
        /**
         * The outer null check skips locking once the object exists. The inner check stops two
         * threads that both passed the outer check from each building an instance.
         */
        fun getInstance(): BaseRequest {
            if (instance == null) {
                synchronized(BaseRequest::class.java) {
                    if (instance == null) {
                        instance = BaseRequest()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Banner data comes from the service's recommend list endpoint.
     */
    suspend fun getBanner(): ApiResponse<ArrayList<BannerBean>> = api.getRecommendList()

    suspend fun getPuzzleList(
        categoryId: Int = 0,
        page: Int = 1,
        pageSize: Int = 100,
        mysterious: Int = 0
    ): ApiResponse<ApiPagerResponse<PuzzleBean>> =
        api.getPuzzleList(categoryId, page, pageSize, mysterious)

    /**
     * With prefetchDistance 10, the next load starts when the UI comes within 10 items of the end
     * of loaded data. The factory builds a new source on each invalidation, reusing the captured
     * cid and isFirstLoad.
     */
    fun getPagingData(cid: Int, isFirstLoad: Boolean): Flow<PagingData<PagingPuzzleBean>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 10
            ),
            pagingSourceFactory = { JigsawPagingSource(puzzleDb, api, cid, isFirstLoad) }
        ).flow
    }

    fun getDBJigsawList(type: Int, cid: Int): Flow<PagingData<PuzzleBean>> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { JigsawListSource(puzzleDb, api, type, cid) }
        ).flow
    }

    /**
     * This source receives only the database, so its pages come without calls to the service.
     */
    fun getDBRecordsJigsawList(type: Int): Flow<PagingData<PuzzleBean>> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { RecordsListSource(puzzleDb,  type) }
        ).flow
    }

    suspend fun getCollectionList(): ApiResponse<ArrayList<PuzzleCollectionsBean>> =
        api.getCollectionList()

    suspend fun getCollectionPuzzleList(cid: Int): ApiResponse<ArrayList<PuzzleBean>> =
        api.getCollectionPuzzleList(cid)

    /**
     * This is the one Pager here that pages collections rather than puzzles. Like the jigsaw list,
     * its source gets both the database and the API.
     */
    fun getDBRecordsCollectionsList(type: Int): Flow<PagingData<PuzzleCollectionsBean>> {
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = { CollectionsListSource(puzzleDb, api, type) }
        ).flow
    }

    suspend fun getPuzzleCategoryList(): ApiResponse<ArrayList<PuzzleCategoryBean>> =
        api.getPuzzleCategoryList()

    suspend fun getCategoryPuzzleList(
        categoryId: Int = 0,
        page: Int = 1,
        pageSize: Int = 100,
        mysterious: Int = 0
    ): ApiResponse<ApiPagerResponse<PuzzleBean>> =
        api.getCategoryPuzzleList(categoryId, page, pageSize, mysterious)

    suspend fun getMonths(): ApiResponse<MonthBean> =
        api.getMonths()

    suspend fun getDefCoin(): ApiResponse<CoinBean> =
        api.getDefCoin()

    suspend fun getMonthPuzzleList(year: String, month: String): ApiResponse<ArrayList<PuzzleBean>> =
        api.getMonthPuzzleList(year, month)

    /**
     * Like getPuzzleList above, but no mysterious flag is passed, so the service defaults apply.
     */
    suspend fun getNetJigsawList(categoryId: Int, page: Int = 1, pageSize: Int = 100): ApiResponse<ApiPagerResponse<PuzzleBean>> =
        api.getPuzzleList(categoryId, page, pageSize)

    /**
     * Gives direct access to the same shared database outside the paging flows.
     */
    fun getPuzzleDao(): PuzzleDao {
        return puzzleDb.puzzleDao()
    }

}
