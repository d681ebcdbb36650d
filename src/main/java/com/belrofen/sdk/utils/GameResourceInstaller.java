/*
 * Installs game resources from zip archives into one of two fixed directories under a storage root
 * chosen per package. addMap and addModule differ only in the destination. Each one picks the
 * root, creates the destination, then extracts every entry there, returning false on any error.
 * Extraction copies entries byte for byte, with no special handling of cache info files.
 */
package com.belrofen.sdk.utils;

import com.blankj.utilcode.util.FileUtils;
import com.lody.virtual.client.e.h_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GameResourceInstaller {

    private static final String TAG = "b";

    /**
     * Any Throwable during extraction, Errors included, yields false; entries extracted before the
     * failure stay on disk.
     */
    public static boolean addMap(File mapSourceFile, String packageName) {
        String logMessage = "addMap method, mapSourceFile = " + mapSourceFile.toString();
        // 选择游戏资源的存放根目录
        File externalStorageDirectory;

        // The check on packageName chooses between two storage roots, both requested with argument
        // 0.
        if (h_2.h().q0(packageName)) {
            externalStorageDirectory = com.lody.virtual.os.c_2.G(0);
        } else {
            externalStorageDirectory = com.lody.virtual.os.c_2.F(0);
        }

        String encodedWorldsPath = "QW5kcm9pZC9kYXRhL2NvbS5tb2phbmcubWluZWNyYWZ0cGUvZmlsZXMvZ2FtZXMvY29tLm1vamFuZy9taW5lY3JhZnRXb3JsZHM=";
        File worldPath = new File(externalStorageDirectory,
                com.lody.virtual.helper.n.h_2.a(encodedWorldsPath));
        FileUtils.createOrExistsDir(worldPath);

        try {
            unzipAll(mapSourceFile, worldPath);
            return true;

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装存档拷贝进去
     *
     * @param moduleSourceFile 存档压缩包
     * @param packageName      游戏包名
     */
    public static boolean addModule(File moduleSourceFile, String packageName) {
        String logMessage = "addModule method, moduleSourceFile = " + moduleSourceFile.toString();
        // 选择游戏资源的存放根目录
        File externalStorageDirectory;
        if (h_2.h().q0(packageName)) {
            externalStorageDirectory = com.lody.virtual.os.c_2.G(0);
        } else {
            externalStorageDirectory = com.lody.virtual.os.c_2.F(0);
        }
        String encodedModulePath = "QW5kcm9pZC9kYXRhL2NvbS5tb2phbmcubWluZWNyYWZ0cGUvZmlsZXMvZ2FtZXMvY29tLm1vamFuZw==";
        File modulePath = new File(externalStorageDirectory,
                com.lody.virtual.helper.n.h_2.a(encodedModulePath));
        FileUtils.createOrExistsDir(modulePath);

        try {
            // Same flow as addMap, with only the destination path changed.
            unzipAll(moduleSourceFile, modulePath);
            return true;

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解压缩一个文件
     *
     * @param parentPath 解压缩的目标目录
     */
    private static boolean extractEntry(File parentPath, ZipFile zipFile,
                                        ZipEntry entry,
                                        String entryName) throws IOException {
        // Returning true makes unzipAll fail with an IOException. Returning false lets it
        // continue. For a directory, extraction stops when c0.k returns false. For a file, it
        // stops when c0.m returns false. Existing files are overwritten.
        File file = new File(parentPath, entryName);

        if (entry.isDirectory()) {
            return !FileUtils.createOrExistsDir(file);

        } else {
            if (!FileUtils.createOrExistsFile(file)) {
                return true;
            }

            // Try-with-resources closes out and then in, even when copying throws.
            try (InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                 OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                int readBytes;
                byte[] buffer = new byte[8192];

                while ((readBytes = in.read(buffer)) != -1) {
                    out.write(buffer, 0, readBytes);
                }
            }
        }

        return false;
    }

    private static void unzipAll(File srcFile, File dstFile) throws IOException {
        // A null source or destination returns without doing anything, which addMap and addModule
        // then report as success.
        if (null == srcFile || null == dstFile) {
            return;
        }

        ZipFile zipFile = new ZipFile(srcFile);
        final Enumeration<? extends ZipEntry> entries = zipFile.entries();
        try {

            // Entries are handled in archive order, and the first failing entry aborts the loop,
            // leaving earlier ones written.
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                String entryName = entry.getName()
                        .replace("\\", "/");
                // 排除.. 防止越权
                if (entryName.contains("../")) {
                    // Entries whose normalized name contains "../" are skipped silently rather
                    // than reported.
                    continue;
                }

                if (extractEntry(dstFile, zipFile, entry, entryName)) {
                    throw new IOException("Failed to extract " + entryName);
                }
            }
        } finally {
            zipFile.close();
        }
    }
}
