/*
 * Base for default search data items, each tagged with an integer type.
 */
package com.selvavia.shell.search.data

abstract class BaseSearchDefaultData(val type: Int)
