/*
 * Wraps SharedPreferences files behind one facade keyed by file name. getInstance caches one store
 * per name in a static map, while newDefault and newNamed build uncached stores on
 * VirtualSdkApp.application; all blank names map to one default file. Each write has a ...2 form
 * that uses apply and a Mode form whose flag selects commit. Each read has a form with a fixed
 * default and one that takes the default.
 */
package com.belrofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.selvavia.gamespace.config.GameApplicationHolder;
import com.belrofen.sdk.VirtualSdkApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceStore {

    private static final String DEFAULT_SP_NAME = "default_sp_name";
    /**
     * Keyed by the normalized name; entries are never removed, so a cached store lasts for the
     * life of the process.
     */
    private static final Map<String, PreferenceStore> instances = new HashMap<>();

    private SharedPreferences prefs;

    private PreferenceStore(Context context, String name, int mode) {
        prefs = context.getSharedPreferences(name, mode);
    }

    public static PreferenceStore getDefault() {
        // "" is blank, so this resolves to the default file name.
        return getByName("");
    }

    public static PreferenceStore getByName(String name) {
        return getInstance(name, GameApplicationHolder.INSTANCE.getApp());
    }

    /**
     * The context is used only the first time a name is seen; later calls return the cached store
     * whatever context is passed.
     */
    public static PreferenceStore getInstance(String name, Context context) {
        if (isBlankName(name)) {
            // null, "" and "  " all resolve to DEFAULT_SP_NAME and therefore share one cached
            // store.
            name = DEFAULT_SP_NAME;
        }

        PreferenceStore pref = instances.get(name);
        if (pref == null) {
            synchronized(PreferenceStore.class) {
                // The second lookup inside the lock stops two threads that both missed from each
                // creating a store for the same name.
                pref = instances.get(name);
                if (pref == null) {
                    pref = new PreferenceStore(context, name, Context.MODE_PRIVATE);
                    instances.put(name, pref);
                }
            }
        }

        return pref;
    }

    public static PreferenceStore newDefault() {
        return newNamed("");
    }

    public static PreferenceStore newNamed(String name) {
        if (isBlankName(name)) {
            name = DEFAULT_SP_NAME;
        }

        // Each call makes a new wrapper that is never put into instances.
        return new PreferenceStore(VirtualSdkApp.application, name, Context.MODE_PRIVATE);
    }

    private static boolean isBlankName(String name) {
        if (name == null) {
            return true;
        }

        for(int i = 0, len = name.length(); i < len; ++i) {
            // Uses Character.isWhitespace, so "\t " counts as blank and " a " does not.
            if (!Character.isWhitespace(name.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public void putLong2(@NonNull String key, long val) {
        putLongMode(key, val, false);
    }

    public void putLongMode(@NonNull String key, long val, boolean immediate) {
        if (immediate) {
            // commit() blocks until the value is written; apply() in the else branch updates
            // memory at once and writes in the background.
            prefs.edit().putLong(key, val).commit();
        } else {
            prefs.edit().putLong(key, val).apply();
        }

    }

    public void putString2(@NonNull String key, String val) {
        putStringMode(key, val, false);
    }

    public void putStringMode(@NonNull String key, String val, boolean immediate) {
        if (immediate) {
            prefs.edit().putString(key, val).commit();
        } else {
            prefs.edit().putString(key, val).apply();
        }

    }

    public void putStringSet2(@NonNull String key, Set<String> val) {
        putStringSetMode(key, val, false);
    }

    public void putStringSetMode(@NonNull String key, Set<String> val, boolean immediate) {
        if (immediate) {
            prefs.edit().putStringSet(key, val).commit();
        } else {
            prefs.edit().putStringSet(key, val).apply();
        }

    }

    public void putBoolean2(@NonNull String key, boolean val) {
        putBooleanMode(key, val, false);
    }

    public void putBooleanMode(@NonNull String key, boolean val, boolean immediate) {
        if (immediate) {
            prefs.edit().putBoolean(key, val).commit();
        } else {
            prefs.edit().putBoolean(key, val).apply();
        }

    }

    public void remove2(@NonNull String key) {
        removeMode(key, false);
    }

    public void removeMode(@NonNull String key, boolean immediate) {
        if (immediate) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }

    }

    public void clear2() {
        clearWithMode(false);
    }

    public void clearWithMode(boolean immediate) {
        if (immediate) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }

    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean getBoolean(@NonNull String key) {
        // A missing key reads as false, the same as a stored false; contains() tells the two
        // apart.
        return getBooleanOr(key, false);
    }

    public boolean getBooleanOr(@NonNull String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public float getFloat(@NonNull String key) {
        // -1.0 stands for a missing key, so a stored -1.0 looks the same unless contains() is
        // checked.
        return getFloatOr(key, -1.0F);
    }

    public float getFloatOr(@NonNull String key, float def) {
        return prefs.getFloat(key, def);
    }

    public int getInt(@NonNull String key) {
        // As with getFloat, a stored -1 cannot be told apart from a missing key.
        return getIntOr(key, -1);
    }

    public int getIntOr(@NonNull String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(@NonNull String key) {
        // As with getInt, -1L doubles as the value for a missing key.
        return getLongOr(key, -1L);
    }

    public long getLongOr(@NonNull String key, long def) {
        return prefs.getLong(key, def);
    }

    public String getString(@NonNull String key) {
        // A missing key reads as "", not null.
        return getStringOr(key, "");
    }

    public String getStringOr(@NonNull String key, String def) {
        return prefs.getString(key, def);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // Collections.emptySet() is immutable, so changing the result for a missing key throws
        // UnsupportedOperationException.
        return this.getStringSetOr(key, Collections.emptySet());
    }

    public Set<String> getStringSetOr(@NonNull String key, Set<String> def) {
        return prefs.getStringSet(key, def);
    }

    public void putFloat2(@NonNull String key, float val) {
        putFloatMode(key, val, false);
    }

    public void putFloatMode(@NonNull String key, float val, boolean immediate) {
        if (immediate) {
            prefs.edit().putFloat(key, val).commit();
        } else {
            prefs.edit().putFloat(key, val).apply();
        }

    }

    public void putInt2(@NonNull String key, int val) {
        putIntMode(key, val, false);
    }

    public void putIntMode(@NonNull String key, int val, boolean immediate) {
        if (immediate) {
            prefs.edit().putInt(key, val).commit();
        } else {
            prefs.edit().putInt(key, val).apply();
        }
    }

    private interface Combiner<T1, T2, R> {
        R apply(T1 t1, T2 t2);
    }
}
