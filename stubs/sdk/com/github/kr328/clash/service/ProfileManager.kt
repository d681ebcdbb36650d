// Stand-in for Clash for Android's ProfileManager (com.github.kr328.clash.service.ProfileManager): keeps
// profile records in memory (one table for the process, shared by all instances) and their config.yaml
// files under pendingDir/importedDir; the active profile's
// text is loaded into the core (core.Clash). Only files are imported: nothing is fetched from a URL.
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.ICopyObserver
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import java.io.IOException
import java.util.UUID

class ProfileManager(private val context: Context) : IProfileManager {
    private companion object {
        val profiles = LinkedHashMap<UUID, Profile>()
    }

    private fun pending(uuid: UUID) = context.pendingDir.resolve(uuid.toString())
    private fun imported(uuid: UUID) = context.importedDir.resolve(uuid.toString())

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID = synchronized(profiles) {
        val uuid = UUID.randomUUID()
        pending(uuid).mkdirs()
        profiles[uuid] = Profile(uuid, name, type, source, false, 0, System.currentTimeMillis(), false, true)
        uuid
    }

    override suspend fun clone(uuid: UUID): UUID? = synchronized(profiles) {
        val from = profiles[uuid] ?: return null
        val copy = UUID.randomUUID()
        val src = if (from.pending) pending(uuid) else imported(uuid)
        src.copyRecursively(pending(copy), overwrite = true)
        profiles[copy] = from.copy(uuid = copy, active = false, imported = false, pending = true)
        copy
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) = synchronized(profiles) {
        val p = profiles[uuid] ?: throw IllegalArgumentException("profile $uuid not found")
        profiles[uuid] = p.copy(name = name, source = source, interval = interval, pending = true)
    }

    /**
     * The pending directory is copied as it is, with no check that config.yaml parses, and
     * callback is never used. The real manager fetches and validates the profile before importing
     * it.
     */
    override suspend fun commit(uuid: UUID, callback: IFetchObserver?, observer: ICopyObserver?) = synchronized(profiles) {
        val p = profiles[uuid] ?: throw IllegalArgumentException("profile $uuid not found")
        try {
            imported(uuid).deleteRecursively()
            pending(uuid).copyRecursively(imported(uuid), overwrite = true)
        } catch (e: IOException) {
            observer?.copyFailed(e.toString())
            throw e
        }
        pending(uuid).deleteRecursively()
        profiles[uuid] = p.copy(imported = true, pending = false, updatedAt = System.currentTimeMillis())
        if (p.active) Clash.load(configText(uuid))
    }

    override suspend fun commitAndActive(uuid: UUID, callback: IFetchObserver?, observer: ICopyObserver?) {
        commit(uuid, callback, observer)
        setActive(queryByUUID(uuid)!!)
    }

    override suspend fun release(uuid: UUID): Unit = synchronized(profiles) {
        pending(uuid).deleteRecursively()
        val p = profiles[uuid] ?: return
        if (p.imported) profiles[uuid] = p.copy(pending = false) else profiles.remove(uuid)
    }

    override suspend fun delete(uuid: UUID) = synchronized(profiles) {
        pending(uuid).deleteRecursively()
        imported(uuid).deleteRecursively()
        if (profiles.remove(uuid)?.active == true) Clash.load("")
    }

    /**
     * Only the timestamp moves here. The real manager fetches and validates the profile's source
     * again.
     */
    override suspend fun update(uuid: UUID) = synchronized(profiles) {
        val p = profiles[uuid] ?: throw IllegalArgumentException("profile $uuid not found")
        profiles[uuid] = p.copy(updatedAt = System.currentTimeMillis())
    }

    override suspend fun queryByUUID(uuid: UUID): Profile? = synchronized(profiles) { profiles[uuid] }

    override suspend fun queryAll(): List<Profile> = synchronized(profiles) { profiles.values.toList() }

    override suspend fun queryActive(): Profile? = synchronized(profiles) { profiles.values.firstOrNull { it.active } }

    override suspend fun setActive(profile: Profile) = synchronized(profiles) {
        val p = profiles[profile.uuid]?.takeIf { it.imported } ?: throw IllegalArgumentException("profile ${profile.uuid} not imported")
        profiles.replaceAll { _, v -> v.copy(active = v.uuid == p.uuid) }
        Clash.load(configText(p.uuid))
    }

    private fun configText(uuid: UUID): String =
        imported(uuid).resolve("config.yaml").takeIf { it.isFile }?.readText() ?: ""
}
