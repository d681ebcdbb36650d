/*
 * Default search data carrying hot-rank lists, tagged TYPE_HOT_RANK.
 */
package com.selvavia.shell.search.data

import com.selvavia.shell.data.SearchHotRank

class HotRankSearchData(val ranks: List<SearchHotRank>) :
    BaseSearchDefaultData(SearchDataType.TYPE_HOT_RANK)
