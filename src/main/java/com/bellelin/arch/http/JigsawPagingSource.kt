/*
 * Supplies pages of puzzle items for one category to the Paging library, using the Room table as
 * the source that pages are read from and the API as the way to fill it. Each load takes a 1-based
 * page number and a fixed size of 30. When online and not on the first refresh, the page is
 * fetched, stored and then read back from Room by offset. On the first refresh the local rows are
 * read first, and only an empty local page while online falls through to the network, whose list
 * is returned directly.
 */
package com.bellelin.arch.http

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction
import com.bellelin.arch.ApiService
import com.bellelin.arch.model.PuzzleDatabase
import com.bellelin.arch.model.bean.PagingPuzzleBean
import com.bellelin.arch.utils.isNetworkConnected
import com.bellelin.arch.utils.logi

/**
 * 提供paging数据(http/room)
 */
class JigsawPagingSource(
    val puzzleDb: PuzzleDatabase,
    private val apiService: ApiService,
    private val cid: Int,
    private var firstRefresh: Boolean
) :
    PagingSource<Int, PagingPuzzleBean>() {
    private val TAG = "JigsawPagingSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingPuzzleBean> {
        try {
            // A null key marks the initial load, so paging starts at page 1.
            val page = params.key ?: 1
            val pageSize = 30
            logi(
                message = "${firstRefresh}--$page--$pageSize--network${isNetworkConnected()}",
                tag = TAG
            )
            val start = System.currentTimeMillis()
            // On the first refresh this pre-fetch is skipped so cached rows can be shown without
            // waiting on the network.
            if (isNetworkConnected() && !firstRefresh) {
                apiService.getPagingJigsawList(cid, page, pageSize)
                    .apply {
                        // Rows are written only for a successful response with a non-empty list; a
                        // failed or empty response leaves the table untouched.
                        puzzleDb.withTransaction {
                            if (isSuccess) {
                                val entities = data.data
                                if (!entities.isNullOrEmpty()) {
                                    puzzleDb.puzzleDao().insertPagingJigsawList(entities)
                                }
                            }
                        }
                    }
            }
            // Offset is derived from the page, e.g. page 3 gives offset 60 and limit 30, rows 60
            // to 89.
            val entities = puzzleDb
                .puzzleDao()
                .getPagingJigsawList(offset = (page - 1) * pageSize, limit = pageSize)
            // 首次刷新且本地没有数据时从网络加载
            return if (firstRefresh && entities.isNullOrEmpty() && isNetworkConnected()) {
                val response = apiService.getPagingJigsawList(cid, page, pageSize)
                puzzleDb.withTransaction {
                    if (response.isSuccess) {
                        val entities = response.data.data
                        if (!entities.isNullOrEmpty()) {
                            puzzleDb.puzzleDao().insertPagingJigsawList(entities)
                        }
                    }
                }
                // This branch returns the response list itself rather than re-reading the rows
                // just inserted.
                LoadResult.Page(
                    data = response.data.data,
                    prevKey = when {
                        page > 1 -> page - 1
                        else -> null
                    },
                    nextKey = when {
                        // Only a full page of 30 items yields a next key, so a shorter or empty
                        // page ends the paging.
                        !response.data.data.isNullOrEmpty() && response.data.data.size >= pageSize -> page + 1
                        else -> null
                    }
                ).also {
                    logi(
                        message = "network+room-" + (System.currentTimeMillis() - start),
                        tag = TAG
                    )
                }

            } else {
                LoadResult.Page(
                    data = entities,
                    prevKey = when {
                        page > 1 -> page - 1
                        else -> null
                    },
                    nextKey = when {
                        !entities.isNullOrEmpty() && entities.size >= pageSize -> page + 1
                        else -> null
                    }
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any failure, network or database, becomes an error result, which Paging exposes as a
            // load error instead of crashing.
            return LoadResult.Error(exception)
        }
    }

    /**
     * Returning null makes every refresh reload from page 1 rather than around the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingPuzzleBean>): Int? {
        return null
    }

}
