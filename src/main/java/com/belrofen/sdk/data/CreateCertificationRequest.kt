/*
 * Parcelable request body that nests an ID card's id and name under the JSON key id_card.
 */
package com.belrofen.sdk.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCertificationRequest(
    @SerializedName(value = "id_card") private val idCard: IdCard
) : Parcelable {

    /**
     * Without SerializedName, Gson uses the keys id and name.
     */
    @Parcelize
    data class IdCard(
        private val id: String,
        private val name: String
    ) : Parcelable
}
