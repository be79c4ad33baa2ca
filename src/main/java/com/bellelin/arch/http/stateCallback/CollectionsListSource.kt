/*
 * Serves pages of collection beans to a Paging 3 list, mainly by reading the local Room database
 * by offset. When type is 0 and a connection exists, each load first fetches the whole list from
 * the API and inserts every item inside a Room transaction. It then reads the requested page from
 * the local table, using one query for type 0 and another for any other type. If the local page is
 * empty, the list fetched from the network is returned instead.
 */
package com.bellelin.arch.http.stateCallback

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.bellelin.arch.ApiService
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi

class CollectionsListSource(
    private val puzzleDb: PuzzleDatabase, private val apiService: ApiService, private val type: Int
) : PagingSource<Int, PuzzleCollectionsBean>() {
    private val TAG = "CollectionsListSource"


    /**
     * Returning null gives no position to resume from, so a refresh that arrives without a key
     * starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PuzzleCollectionsBean>): Int? {
        return null
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PuzzleCollectionsBean> {
        try {
            // Pages are 1-based, and a null key, as on the first load, means page 1.
            val page = params.key ?: 1
            val pageSize = 50
            val startTime = System.currentTimeMillis()
            var collectionList =mutableListOf<PuzzleCollectionsBean>()
            logi("$page--$pageSize--network" + isNetworkConnected().toString(), TAG)
            if (type == 0) {
                if (isNetworkConnected()) {
                    val result = apiService.getCollectionList()
                    // All inserts run in one Room transaction; a failed response or null or empty
                    // data leaves both the table and the fallback list unchanged.
                    puzzleDb.withTransaction {
                        if (result.isSuccess) {
                            result.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    collectionList.addAll(data)
                                    data.map {
                                        // collectionList holds these same objects, so the
                                        // overwritten completedIds also appears in the network
                                        // fallback list.
                                        it.completedIds = "a"
                                        puzzleDb.puzzleDao().insertIgnoreCollectionJigsawBean(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The offset comes from the 1-based page: page 3 skips (3 - 1) * 50 = 100 rows and
            // reads the next 50.
            val roomList: MutableList<PuzzleCollectionsBean>? = if (type == 0) {
                puzzleDb.puzzleDao().getCollectionList((page - 1) * pageSize, pageSize)
            } else {
                puzzleDb.puzzleDao().getMyCollectionList((page - 1) * pageSize, pageSize)
            }

            // Fall back to the network list when the local query returned nothing
            if (roomList != null && roomList.isNotEmpty()) {
                collectionList = roomList
            }
            // A full page means more rows may follow: 50 rows on page 3 gives next key 4, while 30
            // rows or an empty list ends paging with null.
            val nextPage = if (collectionList.isNotEmpty()) {
                if(collectionList.size >= pageSize){
                    page + 1
                }else{
                    null
                }
            } else {
                null
            }
            // Page 1 has no previous key, and page 3 points back to 2.
            val prePage = if (page > 1) {
                page - 1
            } else {
                null
            }
            logi(
                "room-" + (System.currentTimeMillis() - startTime).toString(),
                TAG
            )
            return LoadResult.Page(collectionList, prePage, nextPage)
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }

    }


}
