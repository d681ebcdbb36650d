/*
 * Binder that turns an incoming requestCancel transaction code into a call to the subclass's
 * requestCancel, passing any other code to Binder's own handling.
 */
package com.github.kr328.kaidl

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

abstract class TransactionContext : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when(code) {
            TRANSACTION_requestCancel -> requestCancel()
            else -> super.onTransact(code, data, reply, flags)
        }
        return true
    }

    abstract fun requestCancel()

    companion object {
        // Offset zero from the first user transaction code.
        const val TRANSACTION_requestCancel = IBinder.FIRST_CALL_TRANSACTION + 0
    }
}
