package com.selvavia.core.common.utils

import org.json.JSONObject

/**
 * Entry point for the DSL: it runs the block on a fresh builder and returns the finished object.
 */
fun json(build: JsonObjectBuilder.() -> Unit): JSONObject {
    return JsonObjectBuilder().json(build)
}
