/*
 * Serves paged search results and stores a chosen group id. Every search call builds its own
 * Pager, whose sources keep that call's keyword and filters; results are cached in viewModelScope.
 */
package com.ixrito.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixrito.app.data.SearchDataSource
import com.ixrito.app.data.SearchResultGroup
import com.ixrito.app.data.SharedPreferencesUtil
import kotlinx.coroutines.flow.Flow

class SearchViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Same paging settings as MyGoodsViewModel: fetch ahead at 5 items from the end, no
     * placeholders.
     */
    private var pagerConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = 5,
        enablePlaceholders = false
    )

    /**
     * Calling again creates a separate flow and cache; the earlier flow keeps its old query.
     */
    fun search(keyword: String, filters: String): Flow<PagingData<SearchResultGroup>> {
        return Pager(
            config = pagerConfig,
            pagingSourceFactory = { SearchDataSource(keyword, PAGE_SIZE, filters) }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Delegates persistence to SharedPreferencesUtil.
     */
    fun saveGroupId(groupId: String) {
        SharedPreferencesUtil.saveGroupId(groupId)
    }
}
