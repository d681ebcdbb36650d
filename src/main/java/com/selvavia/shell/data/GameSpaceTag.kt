/*
 * Parcelable pair of name and icon strings, with its Parcel code generated by Parcelize.
 */
package com.selvavia.shell.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GameSpaceTag(
    val name: String,
    val icon: String
): Parcelable
