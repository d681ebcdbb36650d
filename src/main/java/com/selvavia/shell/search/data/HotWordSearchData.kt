/*
 * Default search data carrying hot-word entries, tagged TYPE_HOT_WORD.
 */
package com.selvavia.shell.search.data

import com.selvavia.shell.data.SearchHotWord

class HotWordSearchData(val list: List<SearchHotWord>) :
    BaseSearchDefaultData(SearchDataType.TYPE_HOT_WORD)
