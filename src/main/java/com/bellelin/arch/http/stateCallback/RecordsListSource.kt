/*
 * Pages the player's puzzle records straight from Room, with no network fetch. Keys start at 1,
 * and each page reads up to 100 rows at offset (key - 1) * 100. Failures are returned as
 * LoadResult.Error.
 */
package com.bellelin.arch.http.stateCallback

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi

class RecordsListSource(private val puzzleDb: PuzzleDatabase,
                       private val type: Int) : PagingSource<Int, PuzzleBean>() {
    private val TAG = "RecordsListSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PuzzleBean> {
        try {
            val key = params.key ?: 1
            logi("$key--100--network${isNetworkConnected()}", TAG)
            var startTime = System.currentTimeMillis()
            // type 0: completed puzzles, otherwise puzzles in progress
            val puzzleList = if (type == 0){
                puzzleDb.puzzleDao().getCompletedJigsawList((key - 1) * 100, 100)
            }
            else{
                puzzleDb.puzzleDao().getProgressingJigsawList((key - 1) * 100, 100)
            }
            val prevKey = if (key > 1) key - 1 else null
            // Paging stops at the first page shorter than 100, so key 1 with 100 rows gives next
            // key 2.
            val nextKey = if (puzzleList.isNullOrEmpty() || puzzleList.size < 100) null else key + 1
            logi("room-${System.currentTimeMillis() - startTime}", TAG)
            return LoadResult.Page(puzzleList, prevKey, nextKey)
        } catch (e: Exception) {
            e.printStackTrace()
            // 处理加载错误
            return LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key sends every refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PuzzleBean>): Int? {
        return null
    }
}
