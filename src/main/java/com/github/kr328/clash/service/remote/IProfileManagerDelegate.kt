/*
 * Receives Binder calls for profile management, reads each call's arguments from the incoming
 * Parcel and passes them to the wrapped IProfileManager, then writes any result back into the
 * reply Parcel. onTransact picks the branch by transaction code. Each branch reads arguments in a
 * fixed order that must match the order the calling side wrote them. It then runs the call inside
 * suspendTransaction, whose block invokes the suspend override and writes the reply through `it`.
 * Those overrides forward straight to impl. The companion supplies the descriptor checked by
 * enforceInterface and the numeric transaction codes both sides must share.
 */
package com.github.kr328.clash.service.remote

import android.os.Binder
import android.os.Parcel
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.kaidl.suspendTransaction
import java.util.UUID

/**
 * Serves as the Binder object and as an IProfileManager at once; all real work is done by impl, so
 * this class only handles decoding Parcel data and encoding results.
 */
open class IProfileManagerDelegate constructor(private val impl: IProfileManager) : Binder(), IProfileManager {
    override fun getInterfaceDescriptor(): String? {
        return DESCRIPTOR
    }

    /**
     * Returns true for every code it recognises, passes unknown codes to Binder's own handling,
     * and returns false for a recognised code when there is no reply parcel, because every branch
     * writes at least writeNoException into the reply.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when(code) {
            TRANSACTION_create -> {
                // A call that supplies no reply parcel is refused here, before any argument is
                // read.
                if (reply == null) return false
                // Checks the interface token the caller wrote first; Android's enforceInterface
                // throws SecurityException on a mismatch, so the arguments after it are only read
                // for matching callers.
                data.enforceInterface(DESCRIPTOR)
                // The type arrives as an enum ordinal, e.g. 1 selects the second constant declared
                // in Profile.Type; an out-of-range value throws, and reordering the constants
                // changes what existing callers mean.
                val type = Profile.Type.values()[data.readInt()]
                // Strings must be non-null on the wire; a null makes the !! throw.
                val name = data.readString()!!
                val source = data.readString()!!
                suspendTransaction(data, reply) {
                    val _result = create(
                            type,
                            name,
                            source,
                    )
                    it.writeNoException()
                    // The new UUID is written as a Serializable, so the caller must read it back
                    // with readSerializable.
                    it.writeSerializable(_result)
                }
            }
            TRANSACTION_clone -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                // A null or non-UUID value in the parcel makes this cast throw before impl is
                // reached.
                val uuid = data.readSerializable() as UUID
                suspendTransaction(data, reply) {
                    val _result = clone(
                            uuid,
                    )
                    it.writeNoException()
                    it.writeSerializable(_result)
                }
            }
            TRANSACTION_commit -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                // Each optional observer is encoded as an int flag, 0 meaning null and anything
                // else meaning a binder follows; unwrap turns that binder into the observer
                // interface.
                val callback = if (data.readInt() != 0) {
                    data.readStrongBinder()!!.unwrap(IFetchObserver::class)
                } else {
                    null
                }
                // Read after the fetch observer, so the caller must write the two flag-and-binder
                // pairs in this same order.
                val copyCallback = if (data.readInt() != 0) {
                    data.readStrongBinder()!!.unwrap(ICopyObserver::class)
                } else {
                    null
                }
                suspendTransaction(data, reply) {
                    commit(
                            uuid,
                            callback,
                            copyCallback,
                    )
                    it.writeNoException()
                }
            }
            TRANSACTION_release -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                suspendTransaction(data, reply) {
                    release(
                            uuid,
                    )
                    it.writeNoException()
                }
            }
            TRANSACTION_delete -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                suspendTransaction(data, reply) {
                    delete(
                            uuid,
                    )
                    it.writeNoException()
                }
            }
            TRANSACTION_patch -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                val name = data.readString()!!
                val source = data.readString()!!
                // The interval is read last, after both strings, matching the field order of
                // patch.
                val interval = data.readLong()
                suspendTransaction(data, reply) {
                    patch(
                            uuid,
                            name,
                            source,
                            interval,
                    )
                    it.writeNoException()
                }
            }
            TRANSACTION_update -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                suspendTransaction(data, reply) {
                    update(
                            uuid,
                    )
                    it.writeNoException()
                }
            }
            TRANSACTION_queryByUUID -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                suspendTransaction(data, reply) {
                    val _result = queryByUUID(
                            uuid,
                    )
                    it.writeNoException()
                    // A nullable result is sent as a flag: 0 alone for no profile, or 1 followed
                    // by the profile's parcel data.
                    if (_result == null) {
                        it.writeInt(0)
                    } else {
                        it.writeInt(1)
                        _result.writeToParcel(it, 0)
                    }
                }
            }
            TRANSACTION_queryAll -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                suspendTransaction(data, reply) {
                    val _result = queryAll(
                    )
                    it.writeNoException()
                    // The list is sent as its size followed by each profile in order; an empty
                    // list writes only 0.
                    it.writeInt(_result.size)
                    _result.forEach { __item -> __item.writeToParcel(it, 0) }
                }
            }
            TRANSACTION_queryActive -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                suspendTransaction(data, reply) {
                    val _result = queryActive(
                    )
                    it.writeNoException()
                    // Same 0/1 presence flag layout as queryByUUID, so the caller can use one
                    // reading routine for both.
                    if (_result == null) {
                        it.writeInt(0)
                    } else {
                        it.writeInt(1)
                        _result.writeToParcel(it, 0)
                    }
                }
            }
            TRANSACTION_setActive -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                // The profile is read directly with no presence flag, so the caller must always
                // write a full profile here.
                val profile = Profile.CREATOR.createFromParcel(data)!!
                suspendTransaction(data, reply) {
                    setActive(
                            profile,
                    )
                    it.writeNoException()
                }
            }
            // Uses the same wire layout as commit: UUID, then two flag-and-binder observer pairs.
            TRANSACTION_commitAndActive -> {
                if (reply == null) return false
                data.enforceInterface(DESCRIPTOR)
                val uuid = data.readSerializable() as UUID
                val callback = if (data.readInt() != 0) {
                    data.readStrongBinder()!!.unwrap(IFetchObserver::class)
                } else {
                    null
                }
                val copyCallback = if (data.readInt() != 0) {
                    data.readStrongBinder()!!.unwrap(ICopyObserver::class)
                } else {
                    null
                }
                suspendTransaction(data, reply) {
                    commitAndActive(
                            uuid,
                            callback,
                            copyCallback,
                    )
                    it.writeNoException()
                }
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        // Reached only by recognised codes, after their branch has queued the work.
        return true
    }
    /**
     * These overrides are what the onTransact blocks call; each simply forwards to impl with the
     * same arguments and result.
     */
    override suspend fun clone(uuid: UUID): UUID? = impl.clone(uuid)
    override suspend fun commit(uuid: UUID, callback: IFetchObserver?, copyCallback: ICopyObserver?): Unit = impl.commit(uuid, callback, copyCallback)
    override suspend fun commitAndActive(uuid: UUID, callback: IFetchObserver?, copyCallback: ICopyObserver?): Unit = impl.commitAndActive(uuid, callback, copyCallback)
    override suspend fun create(type: Profile.Type, name: String, source: String): UUID = impl.create(type, name, source)
    override suspend fun delete(uuid: UUID): Unit = impl.delete(uuid)
    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long): Unit = impl.patch(uuid, name, source, interval)
    override suspend fun queryActive(): Profile? = impl.queryActive()
    override suspend fun queryAll(): List<Profile> = impl.queryAll()
    override suspend fun queryByUUID(uuid: UUID): Profile? = impl.queryByUUID(uuid)
    override suspend fun release(uuid: UUID): Unit = impl.release(uuid)
    override suspend fun setActive(profile: Profile): Unit = impl.setActive(profile)
    override suspend fun update(uuid: UUID): Unit = impl.update(uuid)

    /**
     * Both sides of the Binder link must agree on every value here; changing any one breaks calls
     * from clients built against the old values.
     */
    companion object {
        // The descriptor written by callers and checked by enforceInterface in each branch.
        @JvmStatic
        val DESCRIPTOR: String = "com.github.kr328.clash.service.remote.IProfileManager"

        // Codes count up from Binder.FIRST_CALL_TRANSACTION, which Android defines as 1, so create
        // is 1 and commitAndActive is 1 + 11 = 12.
        @JvmStatic
        val TRANSACTION_create: Int = (Binder.FIRST_CALL_TRANSACTION + 0)

        @JvmStatic
        val TRANSACTION_clone: Int = (Binder.FIRST_CALL_TRANSACTION + 1)

        @JvmStatic
        val TRANSACTION_commit: Int = (Binder.FIRST_CALL_TRANSACTION + 2)

        @JvmStatic
        val TRANSACTION_release: Int = (Binder.FIRST_CALL_TRANSACTION + 3)

        @JvmStatic
        val TRANSACTION_delete: Int = (Binder.FIRST_CALL_TRANSACTION + 4)

        @JvmStatic
        val TRANSACTION_patch: Int = (Binder.FIRST_CALL_TRANSACTION + 5)

        @JvmStatic
        val TRANSACTION_update: Int = (Binder.FIRST_CALL_TRANSACTION + 6)

        @JvmStatic
        val TRANSACTION_queryByUUID: Int = (Binder.FIRST_CALL_TRANSACTION + 7)

        @JvmStatic
        val TRANSACTION_queryAll: Int = (Binder.FIRST_CALL_TRANSACTION + 8)

        @JvmStatic
        val TRANSACTION_queryActive: Int = (Binder.FIRST_CALL_TRANSACTION + 9)

        // setActive takes a whole Profile rather than a UUID, unlike the other single-profile
        // calls.
        @JvmStatic
        val TRANSACTION_setActive: Int = (Binder.FIRST_CALL_TRANSACTION + 10)

        @JvmStatic
        val TRANSACTION_commitAndActive: Int = (Binder.FIRST_CALL_TRANSACTION + 11)

    }
}
