/*
 * Defines an internal interface with one method that accepts a JSONObject.
 */
package com.gallavex.log.utlis

import org.json.JSONObject

internal interface ILoggerAdapter {
    fun adjustContentAndLog(json: JSONObject)
}
