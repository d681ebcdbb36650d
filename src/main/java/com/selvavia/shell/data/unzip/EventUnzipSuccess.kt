/*
 * Event value carrying only the id of a successfully finished unzip task.
 */
package com.selvavia.shell.data.unzip

data class EventUnzipSuccess(val id: String)
