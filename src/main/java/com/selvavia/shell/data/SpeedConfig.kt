/*
 * Wraps a single config string as a Parcelable for passing between Android components.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpeedConfig(
    val config: String
): Parcelable
