// Stand-in for Clash for Android's AIDL interface IProfileManager (com.github.kr328.clash.service.remote);
// ProfileManager implements it, IProfileManagerDelegate (in src) serves it over a Binder.
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

interface IProfileManager {
    suspend fun create(type: Profile.Type, name: String, source: String): UUID
    suspend fun clone(uuid: UUID): UUID?
    suspend fun commit(uuid: UUID, callback: IFetchObserver? = null, observer: ICopyObserver? = null)
    suspend fun release(uuid: UUID)
    suspend fun delete(uuid: UUID)
    suspend fun patch(uuid: UUID, name: String, source: String, interval: Long)
    suspend fun update(uuid: UUID)
    suspend fun queryByUUID(uuid: UUID): Profile?
    suspend fun queryAll(): List<Profile>
    suspend fun queryActive(): Profile?
    suspend fun setActive(profile: Profile)
    suspend fun commitAndActive(uuid: UUID, callback: IFetchObserver? = null, observer: ICopyObserver? = null)
}
