/*
 * Wraps the paged puzzle stream from baseRequest in cachedIn(viewModelScope), so loaded pages are
 * kept while the view model lives and are shared by later collectors.
 */
package com.bellelin.jigsawgame.ui.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.PagingPuzzleBean

import kotlinx.coroutines.flow.Flow

class PagingJigsawViewModel : BaseViewModel() {

    fun getJigsawList(page:Int,isFirstLoad:Boolean): Flow<PagingData<PagingPuzzleBean>> {
        return baseRequest.getPagingData(page,isFirstLoad)
            .cachedIn(viewModelScope)
    }
}
