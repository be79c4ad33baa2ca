/*
 * Exposes the stored collections as a paged Flow; cachedIn keeps the loaded pages in
 * viewModelScope, so a new collector reuses them instead of reloading.
 */
package com.bellelin.jigsawgame.ui.collection

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.PuzzleCollectionsBean
import kotlinx.coroutines.flow.Flow

class CollectionViewModel : BaseViewModel(){

    fun getDBRecordsCollectionsList():Flow<PagingData<PuzzleCollectionsBean>>{
        return baseRequest.getDBRecordsCollectionsList(0).cachedIn(viewModelScope)
    }
}
