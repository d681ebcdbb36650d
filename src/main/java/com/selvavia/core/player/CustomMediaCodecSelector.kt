/*
 * Narrows ExoPlayer's decoder choice to a single decoder, picked by position from the system list.
 * An index past the end is clamped to the last decoder. Each query also keeps the full list in
 * buffer, which isReachEnd compares index against.
 */
package com.selvavia.core.player

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as DecoderInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

/**
 * 自定义策略, 首先获取系统默认的解码器列表
 * 然后只返回列表中[index]位置的解码器(超出范围时取最后一个)
 */
class CustomMediaCodecSelector : MediaCodecSelector {

    var index = 0
    var buffer: List<DecoderInfo>? = null

    override fun getDecoderInfos(
        mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean
    ): List<DecoderInfo> {
        val decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
        buffer = decoderInfos
        // Clamps the index: with three decoders and index 5, i is 2. With an empty list, i is -1,
        // but the next line returns before indexing.
        val i = if (index < decoderInfos.size) index else decoderInfos.size - 1
        return if (decoderInfos.isEmpty()) emptyList() else listOf(decoderInfos[i])
    }

    /**
     * 如果获取了超过当前列表最大size的解码索引就是到头了,后续将无法继续
     */
    fun isReachEnd(): Boolean {
        // Also true before any query has filled buffer.
        if (buffer != null) return index >= buffer!!.size
        return true
    }

    companion object {
        const val CODEC_ERROR = "format_supported=NO_EXCEEDS_CAPABILITIES"
        const val CODEC_ERROR_VIDEO_RENDERER = "MediaCodecVideoRenderer error, index=0, format=Format"
    }
}
