/*
 * States of the scan and clean flow, including three result outcomes.
 */
package com.selvavia.shell.apkclean

enum class CleanState {
    DEFAULT,
    SCANNING,
    SCAN_FINISH,

    RESULT_SUCCESS,
    RESULT_FAIL,
    RESULT_EMPTY
}
