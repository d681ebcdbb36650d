/*
 * Holds a key and a mutable list of package-name strings, as a Parcelable.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalPackageNameList(
    var key: String = "",
    var packages: ArrayList<String> = arrayListOf()
) : Parcelable
