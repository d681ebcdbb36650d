/*
 * Generic callback interface; implementers receive each new state through onChange.
 */
package com.selvavia.gamespace.speedbox

interface Observer<T> {

    fun onChange(state: T)

}
