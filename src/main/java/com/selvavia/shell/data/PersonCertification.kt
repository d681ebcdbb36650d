package com.selvavia.shell.data

/**
 * The user's real-name state: certificated is true when the server holds an id card record.
 */
data class PersonCertification(
    val certificated: Boolean,
    val idCard: IdCard? = null
) {
    companion object {
        fun invalidate() = PersonCertification(false)
    }

    /**
     * id is the id card number; revise and minor are set by the server.
     */
    data class IdCard(
        val id: String = "",
        val name: String = "",
        var revise: Boolean = false,
        var minor: Boolean = false
    )
}
