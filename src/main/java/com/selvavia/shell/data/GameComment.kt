package com.selvavia.shell.data

/**
 * Private to this file, so only code here sees this suffix.
 */
private val REGION_SUFFIX = "省"
