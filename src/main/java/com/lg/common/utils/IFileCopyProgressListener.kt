/*
 * Single-method callback interface that reports progress as a Float.
 */
package com.lg.common.utils

interface IFileCopyProgressListener {
    fun onProgress(progress: Float)
}
