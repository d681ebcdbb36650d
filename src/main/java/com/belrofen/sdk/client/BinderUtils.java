/*
 * Reports whether an interface is non-null and its binder still alive.
 */
package com.belrofen.sdk.client;

import android.os.IInterface;

public class BinderUtils {
  public static boolean isAlive(IInterface iInterface) {
    if (iInterface == null) {
      return false;
    }
    return iInterface.asBinder().isBinderAlive();
  }
}
