/*
 * Exposes default search entries to the home page as a flow whose loading runs on the IO
 * dispatcher.
 */
package com.selvavia.shell.homepage

import androidx.lifecycle.ViewModel
import com.selvavia.shell.data.SearchDefault
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.search.repository.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

@dagger.hilt.android.lifecycle.HiltViewModel
class HomePageContentViewModel @javax.inject.Inject constructor(
    private val searchRepository: SearchRepository,
    val downloadCenterUseCase: DownloadCenterUseCase,
) : ViewModel() {

    suspend fun loadSearchDefaultData(): Flow<List<SearchDefault>> {
        // Because catch follows flowOn it also traps upstream errors from the IO side, emits
        // nothing in their place, and the flow just completes.
        return searchRepository.loadSearchDefault()
            .flowOn(Dispatchers.IO)
            .catch {
                // 忽略加载错误
            }
    }

}
