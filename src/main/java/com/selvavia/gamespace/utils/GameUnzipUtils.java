/*
 * Extracts every entry of an archive into root, then makes sure a stored language preference holds
 * the simplified Chinese code "zh-CN". extractAndApplyChinese drives the flow: unzipAll calls
 * unzipFiltered with no filter, which walks the entries, skips names containing "../" and calls
 * extractEntry for each. The walk stops at the first entry whose file or directory cannot be
 * created. For cache info entries under /UnityCache/Shared/, extractEntry writes content it builds
 * itself instead of the archive's bytes. The language step runs whenever extraction returns
 * without an IOException, even after an early stop.
 */
package com.selvavia.gamespace.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GameUnzipUtils {

    private static final String TAG = "h";
    /**
     * Name of the SharedPreferences file that forceChineseLanguage opens in private mode.
     */
    private static final String PREFS_NAME = "com.kiloo.subwaysurf.v2.playerprefs";
    /**
     * Key in that file whose string value holds the selected language code.
     */
    private static final String LANGUAGE_KEY = "SYBO.Components.Localization.LocalizationPrefs.Language";

    /**
     * Returns true only when extraction raises no IOException and the language value then reads
     * back as "zh-CN". Any IOException from opening or copying the archive is printed and yields
     * false.
     */
    public static boolean extractAndApplyChinese(File apk, Activity activity) {
        final File root = com.lody.virtual.os.c_2.Y();
        try {
            unzipAll(apk, root);
            // Also reached when unzipAll stopped early on an entry it could not create, because
            // that case returns normally instead of throwing.
            return forceChineseLanguage(activity);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when the stored value already equals "zh-CN" or when writing it takes effect. A
     * missing (null) value counts as different and is overwritten.
     */
    private static boolean forceChineseLanguage(Activity activity) {
        String LANGUAGE_CHINESE_SIMPLE = "zh-CN";
        boolean result;
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String language = sharedPreferences.getString(LANGUAGE_KEY, null);
        if (!LANGUAGE_CHINESE_SIMPLE.equals(language)) {
            // The boolean from commit() is ignored; success is judged by reading the value back on
            // the next line.
            sharedPreferences.edit().putString(LANGUAGE_KEY, LANGUAGE_CHINESE_SIMPLE).commit();
            String afterModify = sharedPreferences.getString(LANGUAGE_KEY, null);
            result = LANGUAGE_CHINESE_SIMPLE.equals(afterModify);
        } else {
            // No write happens when the value is already in place, so repeated calls leave the
            // file untouched.
            result = true;
        }
        return result;
    }

    // Returns true when extraction has to stop because a file or directory could not be created.
    private static boolean extractEntry(File targetDir, ZipFile zipFile, ZipEntry entry, String entryName) throws IOException {
        // entryName already has backslashes turned into slashes, so a name like "a/b/c" lands in
        // nested subdirectories of targetDir.
        File newFile = new File(targetDir, entryName);
        if (entry.isDirectory()) {
            // A directory entry only needs the directory to exist. The negation returns true
            // (stop) when it cannot be created.
            return !FileUtils.createOrExistsDir(newFile);
        }
        // Failing to create this file ends extraction of the whole archive, not just this entry.
        if (!FileUtils.createOrExistsFile(newFile)) {
            return true;
        }

        InputStream is = null;
        OutputStream os = null;
        try {
            // Unity cache info files are replaced by ones that expire a year from now
            if (entryName.endsWith("__info") && entryName.contains("/UnityCache/Shared/")) {
                // Four lines: -1, an expiry in epoch seconds, 1 and __data. The expiry is
                // currentTimeMillis()/1000 plus 86400*365 = 31,536,000. For example,
                // 1,000,000,000,000 ms gives 1,000,000,000 + 31,536,000 = 1,031,536,000.
                final String info = String.format("-1\n%s\n1\n__data\n", System.currentTimeMillis() / 1000 + 86400 * 365);
                is = new BufferedInputStream(new ByteArrayInputStream(info.getBytes()));
            } else {
                is = new BufferedInputStream(zipFile.getInputStream(entry));
            }

            // FileOutputStream truncates an existing file, so running again overwrites earlier
            // output.
            os = new BufferedOutputStream(new FileOutputStream(newFile));

            // Copies in 8192-byte chunks and writes only the count actually read, so a short final
            // read adds no leftover bytes.
            byte[] bytesIn = new byte[8192];
            int read;
            while ((read = is.read(bytesIn)) != -1) {
                os.write(bytesIn, 0, read);
            }
        } finally {
            // Both streams are closed even when copying throws; the exception still reaches the
            // caller.
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
        // false tells unzipFiltered to continue with the next entry.
        return false;
    }

    private static void unzipAll(File zipFile, File targetDirectory) throws IOException {
        unzipFiltered(zipFile, targetDirectory, null);
    }

    /**
     * Extracts nothing and returns quietly when either File is null. A file that cannot be opened
     * as a zip makes the ZipFile constructor throw IOException.
     */
    private static void unzipFiltered(File zipFile, File targetDirectory, String filter) throws IOException {
        if (zipFile == null || targetDirectory == null) {
            return;
        }
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zf.entries();
        try {
            // When StringUtils.isSpace(filter) holds, every entry is extracted. Otherwise only entries whose
            // normalized name contains filter as a substring are extracted.
            if (StringUtils.isSpace(filter)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Normalizing backslashes first means a name written with "..\" is also caught
                    // by the check below.
                    String entryName = entry.getName().replace("\\", "/");
                    // Entries containing "../" are skipped so nothing is written outside
                    // targetDirectory; later entries are still processed.
                    if (entryName.contains("../")) {
                        String warning = "entryName: " + entryName + " is dangerous!";
                        continue;
                    }
                    final boolean finished = extractEntry(targetDirectory, zf, entry, entryName);
                    if (finished) {
                        // Stops at the first creation failure; entries already written stay on
                        // disk.
                        return;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        String warning = "entryName: " + entryName + " is dangerous!";
                        continue;
                    }
                    // Plain substring match on the normalized name. For example, filter "assets/"
                    // matches both "assets/x.bin" and "lib/assets/y".
                    if (entryName.contains(filter)) {
                        final boolean finished = extractEntry(targetDirectory, zf, entry, entryName);
                        if (finished) {
                            return;
                        }
                    }
                }
            }
        } finally {
            // Closing in finally also covers the early returns inside the loops.
            zf.close();
        }
    }

}
