package com.selvavia.core.clash.util

import com.selvavia.core.common.utils.base64Decode

/** The speed config that getGameSpeeds sends is the profile's YAML in Base64. */
object ClashDecodeUtil {
    fun decodeContent(content: String): String = content.base64Decode()
}
