/*
 * Kotlin DSL for org.json objects. json pushes a new JSONObject, runs the block and pops the
 * finished object. The infix to writes into whichever object is on top of the stack.
 */
package com.selvavia.core.common.utils

import java.util.ArrayDeque
import java.util.Deque
import org.json.JSONArray
import org.json.JSONObject

class JsonObjectBuilder {
    /**
     * Objects still under construction; the top is the one to writes into.
     */
    private val deque: Deque<JSONObject> = ArrayDeque()

    fun json(build: JsonObjectBuilder.() -> Unit): JSONObject {
        deque.push(JSONObject())
        build()
        return deque.pop()
    }

    infix fun <T> String.to(value: T) {
        var v: Any? = value
        // A no-argument lambda becomes a nested object: it runs inside json, so its pairs land in
        // the newly pushed object.
        if (value is Function0<*>) {
            // a no-arg block builds a nested object on top of the deque
            val wrapped: JsonObjectBuilder.() -> Unit = { (value as () -> Unit)() }
            v = json(wrapped)
        } else if (value is Array<*>) {
            val array = JSONArray()
            value.forEach {
                array.put(it)
            }
            v = array
        }
        // to is only valid inside a json block, because peek on an empty deque returns null.
        deque.peek().put(this, v)
    }
}
