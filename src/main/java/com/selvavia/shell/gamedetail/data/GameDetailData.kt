/*
 * Distinct integer view-type codes that the comment entry classes return from viewType.
 */
package com.selvavia.shell.gamedetail.data

const val VIEW_TYPE_MY_COMMENT = 1
const val VIEW_TYPE_COMMENTS = 2
const val VIEW_TYPE_LOAD_FAILURE = 3
const val VIEW_TYPE_REPLY = 4
