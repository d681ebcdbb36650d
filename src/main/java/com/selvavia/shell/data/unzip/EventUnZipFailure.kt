/*
 * Event value carrying only the id of a failed unzip task.
 */
package com.selvavia.shell.data.unzip

data class EventUnZipFailure(val id: String)
