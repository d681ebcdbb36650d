/*
 * Pairs a package name with a mutable list of Game entries, mapped from the JSON keys package and
 * games.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalPackageInfo(
    @SerializedName("package") var packageName: String = "",
    @SerializedName("games") var gameList: MutableList<Game> = mutableListOf()
) : Parcelable
