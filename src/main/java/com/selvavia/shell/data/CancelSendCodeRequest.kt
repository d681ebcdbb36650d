/*
 * Parcelable value that carries one required mobile string and nothing else.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelSendCodeRequest(
    val mobile: String
) : Parcelable
