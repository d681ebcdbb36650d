/*
 * Integer tags that BaseSearchDefaultData subclasses pass as their type.
 */
package com.selvavia.shell.search.data

class SearchDataType {
    companion object {
        const val TYPE_HISTORY = 0
        const val TYPE_HOT_WORD = 1
        const val TYPE_HOT_RANK = 2
    }
}
