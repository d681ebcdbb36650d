package com.lg.common.utils

import android.content.Context

/**
 * The object a web page reaches through DWebView's bridge (default namespace); it holds the
 * context that its calls act on.
 */
class DefaultJsApi(val context: Context)
