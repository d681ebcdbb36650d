/*
 * Receives the pool service's bind result for BinderPoolConnector: it stores the pool interface,
 * links a death recipient, and then reports the connection to AppManagerClient and the pending
 * callback.
 */
package com.belrofen.sdk.client;

import android.content.ComponentName;
import android.os.IBinder;

import com.belrofen.sdk.appmanager.BinderPoolInterface;

class BinderServiceConnection extends BinderPoolConnector.BinderConnection {
    final BinderPoolConnector connector;

    BinderServiceConnection(BinderPoolConnector connector) {
        // BinderConnection is an inner class, so its constructor needs an enclosing connector,
        // supplied through this qualified super call.
        connector.super();
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        connector.binderPool = BinderPoolInterface.Stub.asInterface(iBinder);
        try {
            // Nothing is linked or reported when the binder is already dead, so the client stays
            // disconnected.
            if (connector.binderPool != null && connector.binderPool.asBinder() != null && connector.binderPool.asBinder().isBinderAlive()) {
                connector.binderPool.asBinder().linkToDeath(connector.new BinderDeathRecipient(callback), 0);
                AppManagerClient.getInstance().markConnected();
                callback.onConnected();
            }
        } catch (Exception e) {
            connector.bound = false;
            AppManagerClient.resetConnected();
        }
    }

    /**
     * Left empty because binder death is handled by the recipient linked in onServiceConnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
