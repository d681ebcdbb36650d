/*
 * Extracts the JSON error body of a Retrofit HttpException as a JSONObject. Any other throwable,
 * null, a missing body or an unparsable body gives null.
 */
package com.selvavia.core.common.utils

import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

@Throws(IOException::class)
fun Throwable?.toJSONObject(): JSONObject? {
    var jsonObject: JSONObject? = null
    if (this is HttpException) {
        this.response()?.errorBody()?.string()?.let { json ->
            jsonObject = json.toJSONObject()
        }
    }
    return jsonObject
}
