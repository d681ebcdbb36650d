/*
 * Parcelable certification record pairing a record _id with ID card details.
 */
package com.belrofen.sdk.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonCertification(
    @SerializedName(value = "_id") val id: String = "",
    @SerializedName(value = "id_card") val idCard: IdCard
) : Parcelable {

    /**
     * The revise and minor flags are var, so callers can change them after parsing; their JSON
     * keys match the property names.
     */
    @Parcelize
    data class IdCard(
        val id: String,
        val name: String,
        var revise: Boolean = false,
        var minor: Boolean = false
    ) : Parcelable
}
