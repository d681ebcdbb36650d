/*
 * Builds a JSONObject from a DSL block, using a new JsonObjectBuilder.
 */
package com.gallavex.log.utlis

import org.json.JSONObject

/**
 * JSONObject 构建辅助工具
 */
fun json(build: JsonObjectBuilder.() -> Unit): JSONObject {
    return JsonObjectBuilder().json(build);
}
