package com.selvavia.shell.data

/**
 * A group of permissions a game asks for, with the title and purpose of each one.
 */
data class Permission(
    val name: String? = null,
    val detail: List<Detail>? = null
) {
    data class Detail(
        val title: String? = null,
        val intro: String? = null
    )
}
