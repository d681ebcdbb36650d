/*
 * Fills JSONObjects through a Kotlin DSL. json pushes a new object onto a stack, runs the block
 * and pops the object. Each "key" to value call therefore writes into the innermost open object.
 */
package com.gallavex.log.utlis

import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.Deque

class JsonObjectBuilder {
    private val deque: Deque<JSONObject> = ArrayDeque()

    fun json(build: JsonObjectBuilder.() -> Unit): JSONObject {
        deque.push(JSONObject())
        build();
        return deque.pop();
    }

    infix fun <T> String.to(value: T) {
        var any: Any? = value;
        if (value is Function0<*>) {
            // A no-arg lambda value is evaluated as a nested JSON object block
            any = json {
                value()
            }
        } else if (value is Array<*>) {
            // Arrays become a JSONArray in element order. Other values are put unchanged.
            any = JSONArray().apply {
                value.forEach {
                    put(it)
                }
            }
        }
        deque.peek().put(this, any)
    }
}
