/*
 * Unzip-success event holding only the id, compared by its value.
 */
package com.selvavia.shell.data

data class EventUnzipSuccess(val id: String)
