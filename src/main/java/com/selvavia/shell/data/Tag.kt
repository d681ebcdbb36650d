/*
 * Mutable, nullable tag record that Gson fills from JSON, taking its id from the "_id" key.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    @SerializedName("_id")
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var des: String? = null,
    var color: String? = null,
) : Parcelable
