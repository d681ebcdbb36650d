/*
 * Serves as a binder pool: queryBinder returns a new GameSpaceStub bound to the stored context for
 * code 1 and null for any other code, so each query builds a fresh stub.
 */
package com.belrofen.sdk.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.belrofen.sdk.appmanager.BinderPoolInterface;

public class GameSpaceService extends BinderPoolInterface.Stub {

    Context context;

    public GameSpaceService(Context context) {
        this.context = context;
    }

    @Override
    public IBinder queryBinder(int binderCode) throws RemoteException {
        IBinder binder = null;
        switch (binderCode) {
            case 1:
                binder = new GameSpaceStub(context);
                break;
        }
        return binder;
    }
}
