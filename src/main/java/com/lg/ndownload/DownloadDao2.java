package com.lg.ndownload;

import android.content.Context;

import com.lg.download.Md5Hasher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps each task's DownloadEntry (its blocks and progress) across restarts, one serialized file per
 * task id, so that a resumed download goes on where it stopped. Ids are the tasks' save paths.
 */
public class DownloadDao2 {

    private static volatile DownloadDao2 instance;

    private final File dir;

    private DownloadDao2(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DownloadDao2(new File(context.getFilesDir(), "ndownload"));
        }
    }

    public static DownloadDao2 getInstance() {
        return instance;
    }

    private File fileOf(String id) {
        return new File(dir, Md5Hasher.md5(id));
    }

    public synchronized DownloadEntry find(String id) {
        File file = fileOf(id);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (DownloadEntry) in.readObject();
        } catch (Exception e) {
            // an unreadable entry is dropped, and the task starts over
            file.delete();
            return null;
        }
    }

    public synchronized void save(DownloadEntry entry) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(entry.id)))) {
            out.writeObject(entry);
        } catch (Exception e) {
            DownloadLogger.print("save entry failed-> " + e);
        }
    }

    public void update(DownloadEntry entry) {
        save(entry);
    }

    public synchronized void delete(String id) {
        fileOf(id).delete();
    }

    public void deleteById(String id) {
        delete(id);
    }
}
