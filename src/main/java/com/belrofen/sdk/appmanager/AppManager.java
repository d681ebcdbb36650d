/*
 * Carries eighteen app-manager calls across processes over one binder. Proxy writes the interface
 * token and each call's arguments into a Parcel, sends it under a fixed code
 * FIRST_CALL_TRANSACTION + n, then unpacks the reply. On the serving side, Stub.onTransact checks
 * the token, reads the arguments back in the same order, calls the implementation and writes the
 * result. Nothing in the parcel labels a field, so Proxy and Stub must agree on each code and on
 * the order and type of every value. Booleans travel as ints, and lists as typed or string lists.
 */
package com.belrofen.sdk.appmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.belrofen.sdk.bridge.remote.AppInstalledInfo;

import java.util.List;

/**
 * The app manager binder of the game space (apps in VirtualApp: install, launch, kill, protection),
 * in the shape the aidl tool gives an interface. GameSpaceStub implements Stub; clients get a proxy
 * from AppManagerStub.asInterface.
 */
public interface AppManager extends IInterface {

    /**
     * Each Proxy call writes this token first, Stub checks it with enforceInterface, and
     * asInterface looks it up with queryLocalInterface; changing it on one side only makes every
     * call fail that check.
     */
    String DESCRIPTOR = "com.belrofen.sdk.appmanager.AppManager";
    /**
     * The order of these declarations does not set transaction codes; each Proxy method and its
     * Stub case carry their number explicitly, so reordering here is harmless but renumbering one
     * side is not.
     */
    boolean startApp(String pkg, int userId) throws RemoteException;
    void killAppForce(String pkg, int userId) throws RemoteException;
    void killAllApps() throws RemoteException;
    boolean isAppRunning(String pkg, int userId) throws RemoteException;
    boolean isAppInstalled(String pkg) throws RemoteException;
    boolean uninstallPackageAsUser(String pkg, int userId) throws RemoteException;
    List<AppInstalledInfo> getInstalledApps() throws RemoteException;
    int installPackage(String pkg, int mode) throws RemoteException;
    void killGameSpace() throws RemoteException;
    void setShanwanProtect(String pkg, boolean isOpen) throws RemoteException;
    boolean isOpenShanwanProtect(String pkg) throws RemoteException;
    String queryNewestInfo(long beginTime, long endTime) throws RemoteException;
    int queryShanwanCount() throws RemoteException;
    String getCurrentPackage() throws RemoteException;
    boolean isNeedExtPackageInstall(String pkg) throws RemoteException;
    /**
     * The arguments cross in this declaration order (int flag, three strings, int mode), and the
     * Stub reads them back in one expression in the same order.
     */
    int installXapk(boolean isXapk, String obbPath, String apkTempDir, String pkg, int mode) throws RemoteException;
    List<String> getUninstallGoogleFrameworks() throws RemoteException;
    boolean checkPermission(String[] permissions) throws RemoteException;

    /**
     * Serving-side base: a subclass supplies the eighteen methods, and this class turns incoming
     * transactions into calls on them.
     */
    abstract class Stub extends Binder implements AppManager {

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process gets it
            // back from queryLocalInterface and calls it directly without parcels.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The system's descriptor query carries no interface token, so it is answered before
            // enforceInterface would reject it.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Throws if the first value is not DESCRIPTOR, and moves the read position past the
            // token so the reads below start at the first argument.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case FIRST_CALL_TRANSACTION + 0: {
                    // Reads the string, then the int, as Proxy wrote them. writeNoException goes
                    // ahead of the result because Proxy calls readException before readInt.
                    boolean result = startApp(data.readString(), data.readInt());
                    reply.writeNoException();
                    // Booleans are sent as 1 or 0; Proxy treats any nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
                    killAppForce(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 2: {
                    killAllApps();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 3: {
                    boolean result = isAppRunning(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 4: {
                    boolean result = isAppInstalled(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 5: {
                    boolean result = uninstallPackageAsUser(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 6: {
                    List<AppInstalledInfo> result = getInstalledApps();
                    reply.writeNoException();
                    // Writes the count and then each AppInstalledInfo through its writeToParcel; a
                    // null list is written as -1, which Proxy's createTypedArrayList turns back
                    // into null.
                    reply.writeTypedList(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 7: {
                    int result = installPackage(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 8: {
                    killGameSpace();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 9: {
                    // Recovers the boolean that Proxy wrote as isOpen ? 1 : 0.
                    setShanwanProtect(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 10: {
                    boolean result = isOpenShanwanProtect(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 11: {
                    // The first long is beginTime and the second endTime, as Proxy writes them;
                    // swapping the order on either side swaps the range.
                    String result = queryNewestInfo(data.readLong(), data.readLong());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 12: {
                    int result = queryShanwanCount();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 13: {
                    String result = getCurrentPackage();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 14: {
                    boolean result = isNeedExtPackageInstall(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 15: {
                    // Java evaluates arguments left to right, so the five reads run in Proxy's
                    // write order: flag, obbPath, apkTempDir, pkg, mode.
                    int result = installXapk(data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 16: {
                    List<String> result = getUninstallGoogleFrameworks();
                    reply.writeNoException();
                    // A null list is written as -1 and comes back from createStringArrayList as
                    // null.
                    reply.writeStringList(result);
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 17: {
                    // Reads the array that Proxy wrote with writeStringArray, so a null array
                    // arrives as null.
                    boolean result = checkPermission(data.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    // Codes outside 0 to 17 go to Binder.onTransact, which handles the system's
                    // own transactions and reports anything else as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Holds asInterface apart from Stub. A class nested in an interface is implicitly public and
     * static, so callers use it without an instance.
     */
    class AppManagerStub {

        public static AppManager asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy, so callers must check the result.
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // In the stub's own process, queryLocalInterface returns the Stub that attached
            // itself, so calls go straight to the implementation and its exceptions propagate
            // directly.
            if (local instanceof AppManager) return (AppManager) local;
            // Any other binder is wrapped, and each call then blocks in transact until the remote
            // side replies.
            return new Proxy(obj);
        }
    }

    /**
     * Client side. It holds only the remote binder and takes two pooled parcels per call.
     */
    class Proxy implements AppManager {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            // Hands back the wrapped remote, so the binder itself can be passed on.
            return remote;
        }

        @Override
        public boolean startApp(String pkg, int userId) throws RemoteException {
            // Parcels come from a shared pool; the finally block recycles both even when transact
            // or readException throws, and neither may be touched after that.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Must come first: the Stub's enforceInterface reads the token before any
                // argument.
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                data.writeInt(userId);
                // Flags 0 makes the call synchronous, so reply is filled by the time transact
                // returns; a dead remote process surfaces here as a RemoteException.
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 0, data, reply, 0);
                // Rethrows an exception that the serving side wrote in place of writeNoException;
                // only after that is the result read.
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void killAppForce(String pkg, int userId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                data.writeInt(userId);
                // A void call still waits for the reply and reads its header, so the caller knows
                // the remote work finished and sees any remote exception.
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void killAllApps() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isAppRunning(String pkg, int userId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                data.writeInt(userId);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 3, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isAppInstalled(String pkg) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 4, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean uninstallPackageAsUser(String pkg, int userId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                data.writeInt(userId);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 5, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public List<AppInstalledInfo> getInstalledApps() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 6, data, reply, 0);
                reply.readException();
                // Rebuilds each entry through AppInstalledInfo.CREATOR, giving null when the Stub
                // wrote a null list.
                return reply.createTypedArrayList(AppInstalledInfo.CREATOR);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int installPackage(String pkg, int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                data.writeInt(mode);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 7, data, reply, 0);
                reply.readException();
                // The int is returned unchanged; what its values mean is decided by the
                // implementation.
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void killGameSpace() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 8, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setShanwanProtect(String pkg, boolean isOpen) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                // The Stub turns this back into a boolean with readInt() != 0.
                data.writeInt(isOpen ? 1 : 0);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 9, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isOpenShanwanProtect(String pkg) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 10, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String queryNewestInfo(long beginTime, long endTime) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // beginTime goes first and endTime second, matching the Stub's two readLong calls.
                data.writeLong(beginTime);
                data.writeLong(endTime);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 11, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int queryShanwanCount() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 12, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getCurrentPackage() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 13, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isNeedExtPackageInstall(String pkg) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(pkg);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 14, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public int installXapk(boolean isXapk, String obbPath, String apkTempDir, String pkg, int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // The flag is sent as 1 or 0 ahead of the three strings and the mode, which is the
                // order the Stub reads them.
                data.writeInt(isXapk ? 1 : 0);
                data.writeString(obbPath);
                data.writeString(apkTempDir);
                data.writeString(pkg);
                data.writeInt(mode);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 15, data, reply, 0);
                reply.readException();
                return reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public List<String> getUninstallGoogleFrameworks() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 16, data, reply, 0);
                reply.readException();
                // Returns null when the Stub wrote a null list.
                return reply.createStringArrayList();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean checkPermission(String[] permissions) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Writes the length and then each element; a null array is written as -1.
                data.writeStringArray(permissions);
                remote.transact(Stub.FIRST_CALL_TRANSACTION + 17, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
