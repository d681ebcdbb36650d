/*
 * Looks up a resource id by name and type (drawable by default) in the package of the context from
 * h_2.h().r().
 */
package com.selvavia.gamespace.utils

import com.lody.virtual.client.e.h_2

const val RESOURCES_TYPE_DRAWABLE = "drawable"

object GameSpaceResUtil {
@JvmStatic
fun getResourcesId(name: String, resourcesType: String = RESOURCES_TYPE_DRAWABLE): Int {
    val context = h_2.h().r()

    // getIdentifier returns 0 when nothing matches, so an unknown name yields 0.
    return context.resources.getIdentifier(name, resourcesType, context.packageName)
}
}
