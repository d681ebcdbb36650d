// Stand-in for Clash for Android's profile record (com.github.kr328.clash.service.model.Profile).
package com.github.kr328.clash.service.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val active: Boolean,
    val interval: Long,
    val updatedAt: Long,
    val imported: Boolean,
    val pending: Boolean,
) : Parcelable {
    enum class Type { File, Url, External }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(uuid)
        dest.writeString(name)
        dest.writeInt(type.ordinal)
        dest.writeString(source)
        dest.writeInt(if (active) 1 else 0)
        dest.writeLong(interval)
        dest.writeLong(updatedAt)
        dest.writeInt(if (imported) 1 else 0)
        dest.writeInt(if (pending) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile = Profile(
            parcel.readSerializable() as UUID, parcel.readString()!!, Type.values()[parcel.readInt()],
            parcel.readString()!!, parcel.readInt() != 0, parcel.readLong(), parcel.readLong(),
            parcel.readInt() != 0, parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }
}
