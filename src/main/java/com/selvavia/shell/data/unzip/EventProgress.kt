/*
 * Reports progress for the task named by id; isUnzip defaults to true.
 */
package com.selvavia.shell.data.unzip

data class EventProgress(val id: String, val progress: Float, val isUnzip: Boolean = true)
