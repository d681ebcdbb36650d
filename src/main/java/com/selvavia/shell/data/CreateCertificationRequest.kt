/*
 * Parcelable request body carrying an id card's id and name; Gson writes the card under the key
 * id_card.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCertificationRequest(
    @SerializedName("id_card")
    private val idCard: IdCard
) : Parcelable {

    /**
     * Fields are private, so only Gson serialization or parceling reads them.
     */
    @Parcelize
    data class IdCard(
        private val id: String,
        private val name: String
    ) : Parcelable
}
