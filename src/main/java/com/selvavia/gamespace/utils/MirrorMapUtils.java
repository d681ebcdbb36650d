/*
 * Reads the mirrored flag from the client start parameters and keeps a MAP_MODULE_DIRTY boolean in
 * the default PreferenceStore.
 */
package com.selvavia.gamespace.utils;

import androidx.annotation.NonNull;

import com.selvavia.gamespace.config.GameApplicationHolder;
import com.belrofen.sdk.utils.PreferenceStore;

public class MirrorMapUtils {

    public static boolean isMirrored2() {
        return GameApplicationHolder.INSTANCE.getClientStartParams().isMirrored();
    }

    @NonNull
    public static Boolean isMapModuleDirty() {
        // Defaults to true when the flag was never stored.
        return PreferenceStore.newDefault().getBooleanOr("MAP_MODULE_DIRTY", true);
    }

    public static void setMapModuleDirty(final boolean dirty) {
        PreferenceStore.newDefault().putBoolean2("MAP_MODULE_DIRTY", dirty);
    }
}
