package com.selvavia.core.common

/**
 * 占位类
 */

class CommonPlaceholderOne
