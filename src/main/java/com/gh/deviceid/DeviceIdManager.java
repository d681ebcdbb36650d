/*
 * Resolves one device id and keeps it in memory, in IdStore under the key "gid", and in a file on
 * external storage. On its first call, getDeviceId stores the application context and a
 * main-thread executor, then resolveDeviceId runs the lookup on a single-thread executor. The
 * lookup tries the id files, then the in-memory id, then IdStore, and only when all are empty does
 * it POST the DeviceInfo fields to DEVICE_ID_URL. If the request fails or returns no id, a locally
 * generated MD5-based id is used instead. Results reach the DeviceIdCallback on the main thread
 * through notifyCallback, and clearDeviceId empties every store on the same executor.
 */
package com.gh.deviceid;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Device ID Manager.
 */
public class DeviceIdManager {
    private static final String KEY = "gid";
    private Context context;

    private String deviceId;
    private static final String TAG = "d";


    /**
     * Runs lookups, file writes and clears one at a time, in submission order.
     */
    private ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set to a MainThreadExecutor on the first getDeviceId call; notifyCallback posts through it.
     */
    private Executor executor;
    private static final String FILE_NAME = "gid.dat";
    private static final String DIR_NAME = "a4e63bcacf6c172ad84f9f4523c/";
    private static final String DEVICE_ID_URL = "https://api.device-service.example/deviceId";
    private DeviceInfo deviceInfo;
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String systemIdPath = storageRoot + "/system/" + DIR_NAME + FILE_NAME;
    private static final String lgIdPath = storageRoot + "/lg_files/" + DIR_NAME + FILE_NAME;
    /**
     * Read and clear order: lg_files first, then system.
     */
    private static final String[] idPaths = {lgIdPath, systemIdPath};

    /**
     * writeIdFiles writes only this path; the system path is read and deleted but never created in
     * this class.
     */
    private static final String[] lgIdPaths = {lgIdPath};


    /**
     * Hashes the decimal text of the current time in milliseconds with MD5 and returns the hex
     * digits cut to 24. BigInteger drops leading zeros, so a digest starting with a zero byte
     * yields fewer than 32 digits before the cut. Returns null if MD5 is unavailable or reading
     * fails.
     */
    private String generateId() {
        long time = System.currentTimeMillis();
        byte[] readBuffer = new byte[1024];
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            InputStream is = new ByteArrayInputStream(Long.toString(time).getBytes());

            int size = is.read(readBuffer, 0, readBuffer.length);
            while (size != -1) {
                messageDigest.update(readBuffer, 0, size);
                size = is.read(readBuffer, 0, readBuffer.length);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        BigInteger hash = new BigInteger(1, messageDigest.digest());
        String generatedString = hash.toString(16);
        if (generatedString.length() > 24) {
            return generatedString.substring(0, 24);
        } else {
            return generatedString;
        }
    }

    /**
     * Reads the whole stream byte by byte and decodes it as UTF-8.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int result = bis.read();
        while (result != -1) {
            buf.write((byte) result);
            result = bis.read();
        }
        return buf.toString("UTF-8");

    }

    /**
     * The single instance is built on the first getInstance call, and JVM class initialization
     * makes that thread-safe.
     */
    private static class Holder2 {
        private static final DeviceIdManager INSTANCE = new DeviceIdManager();
    }

    public static DeviceIdManager getInstance() {
        return Holder2.INSTANCE;
    }

    /**
     * A null callback is skipped; otherwise the result is posted to the main looper, so callbacks
     * do not run on the lookup thread.
     */
    private void notifyCallback(final DeviceIdCallback callback, final String message, final boolean success) {
        if (callback != null) {

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        callback.onSuccess(message);
                    } else {
                        callback.onFailure(message);
                    }
                }
            });

        }
    }

    /**
     * Returns the first line of the first existing id file under 1000 bytes whose line is not
     * empty, or "" when none qualifies. Any exception ends the scan early and also yields "",
     * including the EOFException that LineReader throws for an empty file.
     */
    private String readCachedId() {
        try {
            for (String path : idPaths) {
                final File idFile = new File(path);
                if (idFile.exists() && idFile.length() < 1000) {
                    String id = readIdFile(idFile);
                    if (!TextUtils.isEmpty(id)) {
                        return id;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    private String readIdFile(File idFile) throws IOException {
        LineReader reader = new LineReader(new FileInputStream(idFile), IdStore.charSet);
        final String cachedId = reader.readLine();
        reader.close();
        return cachedId;
    }

    /**
     * Posts the device fields as JSON to DEVICE_ID_URL with 5 second timeouts and expects a JSON
     * reply with a non-empty "id". A missing "id" key throws and takes the catch path; an empty
     * one falls back to a generated id.
     */
    private void requestDeviceId(DeviceInfo deviceInfo, DeviceIdCallback deviceIdCallback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", deviceInfo.imei);
            jsonObject.put("mac", deviceInfo.mac);
            jsonObject.put("imsi", TextUtils.isEmpty(deviceInfo.imsi) ? "no imsi" : deviceInfo.imsi);
            jsonObject.put("androidId", deviceInfo.androidId);
            jsonObject.put("manufacture", deviceInfo.manufacture);
            jsonObject.put("model", deviceInfo.model);
            URL url = new URL(DEVICE_ID_URL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int timeoutMillis = 5000;
            connection.setReadTimeout(timeoutMillis);
            connection.setConnectTimeout(timeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");

            connection.connect();
            DataOutputStream os = new DataOutputStream(connection.getOutputStream());
            String content = jsonObject.toString();
            // The body sent is the URL-encoded JSON text, not the raw JSON.
            String encodedContent = URLEncoder.encode(content, "UTF-8");
            os.writeBytes(encodedContent);
            os.flush();
            os.close();

            String response = readStream(connection.getInputStream());
            connection.getResponseMessage();
            JSONObject obj = new JSONObject(response);
            String id = obj.getString("id");

            if (!TextUtils.isEmpty(id)) {
                deviceId = id;
                saveIdToSettings(id);
                writeIdFiles(id);
                notifyCallback(deviceIdCallback, deviceId, true);
            } else {
                notifyCallback(deviceIdCallback, "Can't parse response " + response + " to get gid", false);
                deviceId = generateId();
                saveIdToSettings(deviceId);
                writeIdFiles(deviceId);
                notifyCallback(deviceIdCallback, deviceId, true);
            }


        } catch (Exception e) {
            // Generates an id only if none is set. If the server id was already stored before a
            // file write failed, that id is kept and reported as success.
            try {

                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = generateId();
                    saveIdToSettings(deviceId);
                    writeIdFiles(deviceId);
                }
            } catch (IOException io) {
                io.printStackTrace();
            } finally {
                // Failure is reported only when no id exists, for example when generateId returned
                // null.
                if (!TextUtils.isEmpty(deviceId)) {
                    notifyCallback(deviceIdCallback, deviceId, true);
                } else {
                    notifyCallback(deviceIdCallback, e.getLocalizedMessage(), false);
                }
            }

        }
    }

    /**
     * Lookup order is id files, then the in-memory id, then IdStore, and only then the network. A
     * file value replaces the in-memory one, and each hit is copied to IdStore and the files
     * before the callback, except that an IdStore hit is copied only to the files.
     */
    private void resolveDeviceId(final DeviceIdCallback deviceIdCallback) {

        singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String cachedId = readCachedId();
                if (!TextUtils.isEmpty(cachedId)) {
                    deviceId = cachedId;
                    saveIdToSettings(deviceId);
                    // Queued behind the current task on the same executor, so the callback may
                    // arrive before the file is rewritten.
                    saveIdFilesAsync(deviceId);
                    notifyCallback(deviceIdCallback, deviceId, true);
                    return;
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    saveIdToSettings(deviceId);
                    saveIdFilesAsync(deviceId);
                    notifyCallback(deviceIdCallback, deviceId, true);
                    return;
                }

                String currentId = IdStore.get(context, KEY);
                if (!TextUtils.isEmpty(currentId)) {
                    deviceId = currentId;
                    saveIdFilesAsync(deviceId);
                    notifyCallback(deviceIdCallback, deviceId, true);
                    return;
                }
                deviceInfo = new DeviceInfo(context);
                requestDeviceId(deviceInfo, deviceIdCallback);
            }
        });
    }

    /**
     * Deletes and recreates each file, making parent folders as needed, and writes the id followed
     * by a newline, which LineReader needs in order to return it as a line.
     */
    private void writeIdFiles(String id) throws IOException {
        for (String path : lgIdPaths) {
            final File idFile = new File(path);
            if (idFile.exists()) {
                idFile.delete();
            }
            if (!idFile.getParentFile().exists()) {
                idFile.getParentFile().mkdirs();
            }
            idFile.createNewFile();
            Writer fos = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(idFile), IdStore.charSet));
            fos.write(id + '\n');
            fos.close();
        }
    }

    private void saveIdFilesAsync(final String id) {
        singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    writeIdFiles(id);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Stores the id in IdStore under KEY, the third lookup source.
     */
    private void saveIdToSettings(String id) {
        IdStore.put(context, KEY, id);
    }

    /**
     * Clear deviceId
     */
    public void reset() {
        clearDeviceId();

    }

    /**
     * Clear deviceId
     */
    public void clearDeviceId() {
        // Runs on the lookup executor, so a clear queued after getDeviceId takes effect after that
        // lookup finishes. It empties memory and IdStore and deletes both id files.
        singleExecutor.execute(new Runnable() {
            @Override
            public void run() {
                deviceId = "";
                IdStore.put(context, KEY, deviceId);

                for (String path : idPaths) {
                    final File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * Get Device ID （异步回调）
     */
    public void getDeviceId(Context context,
                            DeviceIdCallback callback) {
        // Only the first call sets the context and executor, so later context arguments are
        // ignored; keeping the application context avoids holding an activity in the singleton.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.executor = new MainThreadExecutor();
        }

        resolveDeviceId(callback);
    }

    /**
     * Runs each command by posting it to a Handler on the main looper.
     */
    class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
