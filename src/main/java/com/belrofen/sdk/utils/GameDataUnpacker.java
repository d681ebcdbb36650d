/*
 * Prepares game data in three ordered steps: it extracts a zip archive into a root directory,
 * writes each object named in an asset manifest as an AES/CTR encrypted file under that root, then
 * sets the stored language to "zh-CN". unpackAndPrepare picks the root, runs the steps and turns
 * any exception into false. The cities object has its featured city replaced before encryption.
 * During extraction, shared cache info entries get generated content instead of the archived
 * bytes.
 */
package com.belrofen.sdk.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lody.virtual.helper.n.h_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDataUnpacker {

    private static final String TAG = "d";
    private static final String PLAYER_PREFS_NAME = "com.kiloo.subwaysurf.v2.playerprefs";
    private static final String LANGUAGE_KEY = "SYBO.Components.Localization.LocalizationPrefs.Language";

    private static void writeEncryptedGameData(Activity activity, String featuredCityId,
                                               File rootPath) throws Exception {
        String manifest = readAssetText(activity,
                h_2.a("dG93ZXIvZ2FtZWRhdGEvbWFuaWZlc3QuanNvbg=="));
        // The manifest must hold an "objects" map whose values each carry "filename" and "key"
        // strings; a missing field throws JSONException and ends the whole run.
        JSONObject objects = new JSONObject(manifest).getJSONObject("objects");
        Iterator<String> objectNames = objects.keys();

        while (objectNames.hasNext()) {
            JSONObject current = objects.getJSONObject(objectNames.next());
            String fileName = current.getString("filename");
            String key = current.getString("key");

            // The asset is opened by the lowercased filename, while the output name built below
            // keeps the original case.
            String gameData = readAssetText(activity,
                    "tower/gamedata/" + fileName.toLowerCase());

            // The check ignores case. Only names ending in "cities.json" get the featured
            // city rewritten.
            if (fileName.toLowerCase().endsWith("cities.json")) {
                gameData = setFeaturedCity(gameData, featuredCityId);
            }

            // A fresh random key and IV are made for each object and written into that file's
            // header, so each file carries what decrypts it.
            byte[] key16 = randomBytes16();
            byte[] iv = randomBytes16();
            byte[] plainText = gameData.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(key16, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // CTR with no padding makes the ciphertext exactly as long as plainText.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            byte[] encryptedData = cipher.doFinal(plainText);
            // The output name is the manifest key, a dash, then the filename up to its first dot:
            // key "k1" with "Cities.json" gives "k1-Cities". A filename with no dot makes indexOf
            // return -1, substring throws, and the run aborts.
            fileName = String.format("%s-%s", key,
                    fileName.substring(0, fileName.indexOf(".")));

            FileUtils.createOrExistsDir(
                    new File(rootPath,
                            h_2.a("c3RvcmFnZS9lbXVsYXRlZC8wL0FuZHJvaWQvZGF0YS9jb20ua2lsb28uc3Vid2F5c3VyZi9maWxlcy90b3dlci9lbmMvZ2FtZWRhdGEvb2JqZWN0cy8="))
            );
            File outputFile = new File(rootPath,
                    h_2.a("c3RvcmFnZS9lbXVsYXRlZC8wL0FuZHJvaWQvZGF0YS9jb20ua2lsb28uc3Vid2F5c3VyZi9maWxlcy90b3dlci9lbmMvZ2FtZWRhdGEvb2JqZWN0cy8=") + fileName);

            // An existing file is left alone unless it is the cities object, which is rewritten
            // every run so this call's featured city applies; "k1-Cities" lowercased ends with
            // "cities". Because extraction runs first, a same-named file from the archive is kept
            // for every other object.
            if (!outputFile.exists() || fileName.toLowerCase().endsWith("cities")) {
                // 文件格式：IV + 密钥 + 密文
                FileOutputStream fos = new FileOutputStream(outputFile);
                fos.write(iv);
                fos.write(key16);
                fos.write(encryptedData);
                fos.close();
            }
        }
    }

    /**
     * Sets featuredCityID on every object in the featuredCityData array; a missing array or a
     * non-object element is skipped, but the JSON is re-serialized either way.
     */
    private static String setFeaturedCity(String unityGamedataObject, String featuredCityId) throws JSONException {
        JSONObject jsonObject = new JSONObject(unityGamedataObject);

        JSONArray featuredCityArray = jsonObject.optJSONArray("featuredCityData");
        if (featuredCityArray != null) {
            for (int i = 0; i < featuredCityArray.length(); i++) {
                JSONObject featuredCity = featuredCityArray.optJSONObject(i);
                if (featuredCity != null) {
                    featuredCity.put("featuredCityID", featuredCityId);
                }
            }
        }

        return jsonObject.toString();
    }

    /**
     * Returns true when the stored language already is "zh-CN", or when it reads back as "zh-CN"
     * after the write.
     */
    private static boolean ensureChineseLanguage(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(PLAYER_PREFS_NAME, Activity.MODE_PRIVATE);
        String language = sp.getString(LANGUAGE_KEY, null);

        if (!"zh-CN".equals(language)) {
            // commit() writes synchronously, so the read-back on the next line sees the stored
            // value.
            sp.edit().putString(LANGUAGE_KEY, "zh-CN").commit();
            String afterModify = sp.getString(LANGUAGE_KEY, null);
            return "zh-CN".equals(afterModify);
        }

        return true;
    }

    /**
     * Lines are joined with their terminators dropped, so "{\n"a":1\n}" becomes {"a":1}; this
     * suits JSON but loses line breaks in other text. Bytes are decoded with the default charset.
     */
    private static String readAssetText(Activity activity, String path) throws IOException {
        InputStream is = activity.getAssets().open(path);
        StringBuilder ret = new StringBuilder();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line = "";

        while ((line = br.readLine()) != null) {
            ret.append(line);
        }

        br.close();
        isr.close();
        is.close();

        return ret.toString();
    }

    private static byte[] randomBytes16() {
        byte[] ret = new byte[16];
        // Each value 0..255 from nextInt(256) is cast to byte, wrapping 128..255 to -128..-1, so
        // all 256 byte values can occur.
        Random random = new SecureRandom();

        for (int i = 0; i < 16; i++) {
            ret[i] = (byte) random.nextInt(256);
        }

        return ret;
    }

    /**
     * The steps run in order and the first exception skips the rest and returns false; otherwise
     * the result of the language step is returned.
     */
    public static boolean unpackAndPrepare(String packageName, File gameDataPath, String featuredCityId, Activity activity) {
        File root;

        // The check on packageName selects one of two root directories, and every file below is
        // written relative to it.
        if (com.lody.virtual.client.e.h_2.h().q0(packageName)) {
            root = com.lody.virtual.os.c_2.Z();
        } else {
            root = com.lody.virtual.os.c_2.Y();
        }

        try {
            unzipAll(gameDataPath, root);
            writeEncryptedGameData(activity, featuredCityId, root);
            return ensureChineseLanguage(activity);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true on failure and false on success; unzipFiltered turns true into an IOException
     * naming the entry.
     */
    private static boolean extractEntry(File parentPath, ZipFile zipFile,
                                        ZipEntry entry, String entryName) throws IOException {
        File file = new File(parentPath, entryName);

        if (entry.isDirectory()) {
            // A directory entry fails only when createOrExistsDir returns false.
            return !FileUtils.createOrExistsDir(file);

        } else {
            // A file that cannot be created counts as failure; an existing file is overwritten by
            // the stream opened below.
            if (!FileUtils.createOrExistsFile(file)) {
                return true;
            }

            InputStream in = null;
            OutputStream out = null;

            try {
                if (entryName.endsWith("__info")) {
                    // Only __info entries whose path contains /UnityCache/Shared/ get generated
                    // content; it has four lines: -1, an expiry in epoch seconds, 1 and __data.
                    // The expiry is the current second plus 365 × 24 × 3600 = 31,536,000.
                    if (entryName.contains("/UnityCache/Shared/")) {
                        // 缓存信息的过期时间设为一年后
                        long expire = System.currentTimeMillis() / 1000 + 365 * 24 * 3600;
                        in = new BufferedInputStream(new ByteArrayInputStream(String.format("-1\n%s\n1\n__data\n", expire).getBytes()));
                    } else {
                        in = new BufferedInputStream(zipFile.getInputStream(entry));
                    }
                } else {
                    in = new BufferedInputStream(zipFile.getInputStream(entry));
                }

                // FileOutputStream truncates, so the old content of an existing file is replaced.
                out = new BufferedOutputStream(new FileOutputStream(file));

                int readBytes;
                byte[] buffer = new byte[8192];

                while ((readBytes = in.read(buffer)) != -1) {
                    out.write(buffer, 0, readBytes);
                }

            } finally {
                // Closing in finally releases both streams even when a read or write throws, and
                // the exception still propagates.
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            }
        }

        return false;
    }

    private static void unzipAll(File srcFile, File dstFile) throws IOException {
        // A null filter makes unzipFiltered extract every entry.
        unzipFiltered(srcFile, dstFile, null);
    }

    private static void unzipFiltered(File srcFile, File dstFile, String pred) throws IOException {
        if (null == srcFile || null == dstFile) {
            return;
        }

        // Opening a missing or non-zip source throws here, before the try, so there is nothing to
        // close yet.
        ZipFile zipFile = new ZipFile(srcFile);
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        try {
            // When StringUtils.isSpace(pred) holds, every entry is extracted. unzipAll passes null.
            if (StringUtils.isSpace(pred)) {
                while (entries.hasMoreElements()) {
                    final ZipEntry entry = entries.nextElement();
                    // Backslashes become slashes first, so the "../" test also catches names
                    // written with "..\".
                    String entryName = entry.getName()
                            .replace("\\", "/");
                    // 排除.. 防止越权
                    if (entryName.contains("../")) {
                        continue;
                    }

                    if (extractEntry(dstFile, zipFile, entry, entryName)) {
                        throw new IOException("Failed to extract " + entryName);
                    }
                }

                return;
            }

            // only unpack items that contain the filter text
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                String entryName = entry.getName()
                        .replace("\\", "/");
                // 排除.. 防止越权
                if (entryName.contains("../")) {
                    continue;
                }

                // The filter is a plain substring test on the normalized name: pred "tower/" keeps
                // both "tower/a" and "data/tower/b".
                if (!entryName.contains(pred)) {
                    continue;
                }
                if (extractEntry(dstFile, zipFile, entry, entryName)) {
                    throw new IOException("Failed to extract " + entryName);
                }
            }

        } finally {
            // The archive is closed on success and when an extraction error is thrown.
            zipFile.close();
        }
    }
}
