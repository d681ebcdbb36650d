/*
 * Default search data holding past query strings, tagged TYPE_HISTORY.
 */
package com.selvavia.shell.search.data

class HistorySearchData(val list: List<String>) : BaseSearchDefaultData(SearchDataType.TYPE_HISTORY)
