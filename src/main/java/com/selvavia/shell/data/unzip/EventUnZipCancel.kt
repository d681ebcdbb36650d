/*
 * Event value carrying only the id of a cancelled unzip task.
 */
package com.selvavia.shell.data.unzip

data class EventUnZipCancel(val id: String)
