/*
 * Unzip states whose name() XapkInstaller writes into an entity's meta.
 */
package com.selvavia.core.xapk

enum class XapkUnzipStatus(status: String) {
    // 解压中
    UNZIPPING("unzipping"),

    // 解压成功
    SUCCESS("success"),

    // 取消解压
    CANCEL("cancel"),

    // 解压失败
    FAILURE("failure")
}
