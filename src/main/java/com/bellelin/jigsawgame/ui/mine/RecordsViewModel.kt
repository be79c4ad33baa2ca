package com.bellelin.jigsawgame.ui.mine

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.PuzzleBean
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import kotlinx.coroutines.flow.Flow

class RecordsViewModel : BaseViewModel() {
    /**
     * Each call, and each read of dbRecordsCollectionsList, builds a new flow cached in
     * viewModelScope. page is passed straight to baseRequest.
     */
    fun getDBRecordsJigsawList(page: Int): Flow<PagingData<PuzzleBean>> = baseRequest.getDBRecordsJigsawList(page).cachedIn(viewModelScope)
    val dbRecordsCollectionsList: Flow<PagingData<PuzzleCollectionsBean>>
        get() = baseRequest.getDBRecordsCollectionsList(1).cachedIn(viewModelScope)
}
