package com.selvavia.core.common.log

import org.json.JSONObject

/**
 * A second destination for the events LogUtils sends (SensorsDataLog registers itself).
 */
interface ILoggerAdapter {
    fun adjustContentAndLog(json: JSONObject)
}
