package com.belrofen.sdk.common.utils

import com.belrofen.sdk.common.extensions.ApplicationHolder

object ResUtils {
    const val RESOURCES_TYPE_DRAWABLE = "drawable" //  资源类型
    const val RESOURCES_TYPE_ID = "id"

    /**
     * 通过资源名称获取资源id
     *
     * @param name 资源名称
     * @param resourcesType drawable layout
     *
     * @return res-id
     */
    fun getResourcesId(name: String, resourcesType: String = RESOURCES_TYPE_DRAWABLE): Int {
        val context = ApplicationHolder.app
        // Returns 0 when no resource with that name and type exists in the app package.
        return context.resources.getIdentifier(name, resourcesType, context.packageName)
    }

}
