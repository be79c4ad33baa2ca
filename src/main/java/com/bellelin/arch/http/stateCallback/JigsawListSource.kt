/*
 * Pages puzzle lists for the Paging library, using page keys that start at 1 and pages of 100
 * items. On each load, if the device is online, that page is first fetched from the API and
 * written to Room inside a transaction. The page shown is then always read back from Room, with
 * the query chosen by cid. Any exception becomes LoadResult.Error.
 */
package com.bellelin.arch.http.stateCallback

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.bellelin.arch.ApiService
import com.bellelin.arch.Constants
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi

class JigsawListSource(private val puzzleDb: PuzzleDatabase,
                       private val apiService: ApiService,
                       private val type: Int,
                       private val cid: Int) : PagingSource<Int, PuzzleBean>() {
    private val TAG = "JigsawListSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PuzzleBean> {
        try {
            val key = params.key ?: 1
            logi("$key--100--network${isNetworkConnected()}", TAG)
            var startTime = System.currentTimeMillis()
            // Refresh the local cache from the network first, then page from Room
            if (isNetworkConnected()){
                // The last argument is 1 only for the mysterious category and 0 for every other
                // cid.
                val response = apiService.getCategoryPuzzleList(cid, key, 100, if (cid == Constants.COM_IBRAVE_JIGSAW.MYSTERIOUS_ID) 1 else 0)
                puzzleDb.withTransaction {
                    // A failed response or empty data writes nothing, and the page is still served
                    // from whatever Room already holds.
                    if (response.isSuccess){
                        if (!response.data.data.isNullOrEmpty())
                            puzzleDb.puzzleDao().insertJigsawList(response.data.data)
                    }
                }
            }
            // Room offset is (key - 1) * 100, so key 3 reads rows 200 to 299; cid 0 takes the
            // query that filters by type only.
            val puzzleList = if (cid == 0){
                puzzleDb.puzzleDao().getAllPuzzleList(type, (key - 1) * 100, 100)
            }
            else if (cid == Constants.COM_IBRAVE_JIGSAW.MYSTERIOUS_ID){
                puzzleDb.puzzleDao().getMysteriousPuzzleList((key - 1) * 100, 100)
            }
            else{
                puzzleDb.puzzleDao().getPuzzleList(type, cid, (key - 1) * 100, 100)
            }
            val prevKey = if (key > 1) key - 1 else null
            // A page shorter than 100 rows is treated as the last one, so 100 rows on key 2 gives
            // next key 3 and 99 rows gives none.
            val nextKey = if (puzzleList.isNullOrEmpty() || puzzleList.size < 100) null else key + 1
            logi("network+room-${System.currentTimeMillis() - startTime}", TAG)
            return LoadResult.Page(puzzleList, prevKey, nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            // 处理加载错误
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh restart from key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PuzzleBean>): Int? {
        return null
    }
}
