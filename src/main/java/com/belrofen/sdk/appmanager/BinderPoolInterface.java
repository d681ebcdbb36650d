/*
 * Carries one call, queryBinder, across processes. Proxy writes the token and the int code,
 * Stub.onTransact checks the token, calls the implementation and returns the resulting binder with
 * writeStrongBinder, and Proxy reads it with readStrongBinder. The IBinder it returns is untyped;
 * callers wrap it with the matching asInterface.
 */
package com.belrofen.sdk.appmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder pool that BinderPoolService hands out: queryBinder(code) gives the binder of one
 * service (ShellConstants.BINDER_CODE_APP_MANAGER for AppManager). Shaped as the aidl tool shapes an
 * interface.
 */
public interface BinderPoolInterface extends IInterface {

    String DESCRIPTOR = "com.belrofen.sdk.appmanager.BinderPoolInterface";

    IBinder queryBinder(int binderCode) throws RemoteException;

    abstract class Stub extends Binder implements BinderPoolInterface {

        /**
         * The only code this interface serves; Proxy and Stub both use this constant, so they
         * cannot drift apart.
         */
        static final int TRANSACTION_queryBinder = FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local Stub when it lives in this process.
         * Otherwise it returns a Proxy whose calls block in transact.
         */
        public static BinderPoolInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BinderPoolInterface) return (BinderPoolInterface) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_queryBinder) {
                // Checks the token only for this code; INTERFACE_TRANSACTION is answered above
                // without it.
                data.enforceInterface(DESCRIPTOR);
                IBinder result = queryBinder(data.readInt());
                reply.writeNoException();
                // A null result is written as a null binder, and readStrongBinder then returns
                // null.
                reply.writeStrongBinder(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements BinderPoolInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    remote.transact(TRANSACTION_queryBinder, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
