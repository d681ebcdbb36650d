package com.selvavia.shell.data

/**
 * Scales by 1000, e.g. 5 becomes 5000. Very large values wrap silently on overflow.
 */
private fun Long.toMs() = this * 1000
