/*
 * Event giving a progress value for an id; isUnzip defaults to true.
 */
package com.selvavia.shell.data

data class EventProgress(
    val id: String,
    val progress: Float,
    val isUnzip: Boolean = true,
)
