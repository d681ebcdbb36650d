/*
 * Packs files into a zip whose entry bytes are XORed with a repeating key, and unpacks such
 * archives back to plain files. unzip and unzipFiltered walk the entries and skip names containing
 * "../". extractEntry then writes each entry through xorDecrypt, and every target File is
 * collected in the list they return. addToZip recurses through directories, adds the files that
 * pass matchesFilter and writes their bytes through xorEncrypt. Both transforms XOR in place
 * starting from key position zero on each call, and both directions copy through 8192-byte
 * buffers.
 */
package com.selvavia.gamespace.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class XorZipUtils {

    /**
     * Key bytes come from StringDecoder.decode with mode 0 and are shared by both transforms.
     */
    private static final byte[] XOR_KEY = StringDecoder.decode("bHRvcnRvaXNlR2FtZVNwYWNl", 0);
    private static final int XOR_KEY_LENGTH = XOR_KEY.length;

    /**
     * A null or empty filter accepts every file. Otherwise the file's absolute path must contain
     * at least one listed string.
     */
    private static boolean matchesFilter(File toCompress, List<String> filter) {
        if (filter == null || filter.isEmpty())
            return true;

        for (String path : filter) {
            if (toCompress.getAbsolutePath().contains(path))
                return true;
        }

        return false;
    }

    // Returns true when extraction has to stop because a file or directory could not be created.
    private static boolean extractEntry(File targetDir, List<File> unzippedFiles, ZipFile zipFile, ZipEntry entry, String entryName) throws IOException {
        File newFile = new File(targetDir, entryName);
        // The File is recorded before any creation attempt, so the returned list also holds an
        // entry whose creation failed and stopped extraction.
        unzippedFiles.add(newFile);
        if (entry.isDirectory()) {
            return !FileUtils.createOrExistsDir(newFile);
        }
        if (!FileUtils.createOrExistsFile(newFile)) {
            return true;
        }
        try (
                InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
                OutputStream os = new BufferedOutputStream(new FileOutputStream(newFile))
        ) {
            byte[] bytesIn = new byte[8192];
            int read;
            while ((read = is.read(bytesIn)) != -1) {
                // xorDecrypt changes bytesIn in place over its full length, but only the first
                // read bytes are written.
                os.write(xorDecrypt(bytesIn), 0, read);
            }
        }
        return false;
    }

    public static List<File> unzip(File zipFile, File targetDirectory) throws IOException {
        return unzipFiltered(zipFile, targetDirectory, null);
    }

    /**
     * Returns null when either argument is null. Otherwise returns the targets of every entry
     * reached, directories included.
     */
    public static List<File> unzipFiltered(File zipFile, File targetDirectory, String filter) throws IOException {
        if (zipFile == null || targetDirectory == null) {
            return null;
        }
        List<File> unzippedFiles = new ArrayList<>();
        ZipFile zf = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zf.entries();
        try {
            if (StringUtils.isSpace(filter)) {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        continue;
                    }
                    final boolean stop = extractEntry(targetDirectory, unzippedFiles, zf, entry, entryName);
                    if (stop) {
                        // An early stop still returns the files gathered so far, and the finally
                        // block closes the archive.
                        return unzippedFiles;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String entryName = entry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        continue;
                    }
                    // Substring match on the normalized name, as in the unfiltered branch apart
                    // from this test.
                    if (entryName.contains(filter)) {
                        final boolean stop = extractEntry(targetDirectory, unzippedFiles, zf, entry, entryName);
                        if (stop) {
                            return unzippedFiles;
                        }
                    }
                }
            }
        } finally {
            zf.close();
        }
        return unzippedFiles;
    }

    // XORs the whole buffer in place with the repeating key
    public static byte[] xorDecrypt(byte[] encryptedData) {
        // keyIndex restarts at 0 on every call, so each buffer is XORed from the first key byte.
        // For a key of length k, byte i uses key byte i % k.
        int keyIndex = 0;
        for (int i = 0, length = encryptedData.length; i < length; ++i, ++keyIndex) {
            encryptedData[i] ^= XOR_KEY[keyIndex % XOR_KEY_LENGTH];
        }
        return encryptedData;
    }

    /**
     * Same operation as xorDecrypt: XOR at the same key positions applied twice restores the
     * input. The argument array itself is modified and returned.
     */
    public static byte[] xorEncrypt(byte[] originalData) {
        int keyIndex = 0;
        for (int i = 0, length = originalData.length; i < length; ++i, ++keyIndex) {
            originalData[i] ^= XOR_KEY[keyIndex % XOR_KEY_LENGTH];
        }
        return originalData;
    }

    /**
     * Returns true unless a recursive call on a child returns false; in that case the remaining
     * children are not visited.
     */
    public static boolean addToZip(File toCompress, String path, ZipOutputStream zip, List<String> filter) throws IOException {
        // When StringUtils.isSpace(path) does not hold, the name is path, separator and file name, e.g. "a" + "/"
        // + "b.txt". Otherwise it is the file name alone.
        String entryName = path + (StringUtils.isSpace(path) ? "" : File.separator) + toCompress.getName();
        if (toCompress.isDirectory()) {
            // listFiles gives null for an unreadable directory. That case and an empty directory
            // add no entry, so empty folders are not stored.
            final File[] listFiles = toCompress.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File f : listFiles) {
                    boolean finished = addToZip(f, entryName, zip, filter);
                    if (!finished) {
                        return false;
                    }
                }
            }
        } else if (matchesFilter(toCompress, filter)) {
            try (InputStream is = new BufferedInputStream(new FileInputStream(toCompress))) {
                // entryName carries every parent name passed down. For example, file c.txt in
                // directory b, called with path "a", becomes "a/b/c.txt" when File.separator is
                // "/".
                ZipEntry entry = new ZipEntry(entryName);
                zip.putNextEntry(entry);
                byte[] bytes = new byte[8192];
                int read;
                while ((read = is.read(bytes, 0, bytes.length)) != -1) {
                    // bytes is XORed in full on each pass, but only the read bytes go into the
                    // entry.
                    zip.write(xorEncrypt(bytes), 0, read);
                }
                zip.closeEntry();
            }
        }
        return true;
    }
}
