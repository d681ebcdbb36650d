// Stand-in for VirtualApp's ClientSettings: switches and start parameters kept in the host's
// SharedPreferences, crash logs appended to a file in the host's files directory.
package com.lody.virtual.client.settings;

import android.content.SharedPreferences;

import com.lody.virtual.client.e.h_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class ClientSettings {
    private static final ClientSettings INSTANCE = new ClientSettings();

    public static ClientSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return h_2.h().r().getSharedPreferences("va_client_settings", 0);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getStartParamsJson(String pkg) {
        return prefs().getString("start_params:" + pkg, null);
    }

    public void putStartParamsJson(String pkg, String json) {
        prefs().edit().putString("start_params:" + pkg, json).apply();
    }

    public void saveCrashLog(String json) {
        File file = new File(h_2.h().r().getFilesDir(), "va_crash.log");
        try (Writer w = new FileWriter(file, true)) {
            w.write(json + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
