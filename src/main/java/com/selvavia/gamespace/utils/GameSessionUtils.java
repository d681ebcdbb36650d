/*
 * Returns the session id held in GameApplicationHolder's client start params; the packageName
 * argument does not affect the result.
 */
package com.selvavia.gamespace.utils;

import androidx.annotation.NonNull;

import com.selvavia.gamespace.config.GameApplicationHolder;

public class GameSessionUtils {

    @NonNull
    public static String getSessionId2(@NonNull String packageName) {
        return GameApplicationHolder.INSTANCE
            .getClientStartParams().getSessionId();
    }

}
