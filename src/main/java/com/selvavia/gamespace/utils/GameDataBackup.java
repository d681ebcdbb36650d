/*
 * Backs up and restores a game's save data as an encrypted zip archive. backupGameData zips the
 * selected directories into a temporary file under the files dir from h_2.h().r(), then encrypts
 * that file to dataPath with AesFileCipher. restoreBackup reverses this: it decrypts into a
 * temporary file of the same name and unzips it into targetPath with XorZipUtils. Both methods
 * delete the temporary file afterwards whatever the outcome, and both use the fixed name
 * tempGamespace.
 */
package com.selvavia.gamespace.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipOutputStream;

public class GameDataBackup {


    private static final String TAG = "b";

    /**
     * The key string passed to both encryptFile and decryptFile; a backup can only be restored
     * with the same value.
     */
    private static String ENCRYPT_KEY = "ENCRYPTION_KEY_PLACEHOLDER";


    /**
     * dataPath 为存档的备份路径，targetPath 为解压目标路径
     */
    public static boolean restoreBackup(String dataPath, String targetPath) {
        File filesDir = com.lody.virtual.client.e.h_2.h().r().getFilesDir();
        File tempFile = new File(filesDir, "tempGamespace");
        boolean result = false;
        long startTime = System.currentTimeMillis();
        // Unzipping happens only if decryption reports success; otherwise result stays false.
        if (AesFileCipher.decryptFile(new File(dataPath), tempFile, ENCRYPT_KEY)) {
            String time = "decrypt cost time  = " + (System.currentTimeMillis() - startTime);
            startTime = System.currentTimeMillis();
            result = restoreArchive(tempFile, targetPath);
            time = "restoreData cost time  = " + (System.currentTimeMillis() - startTime);
        }
        // Runs on success and failure alike, so the decrypted zip is removed from the files dir.
        FileUtils.delete(tempFile);
        return result;
    }

    private static boolean restoreArchive(File tempFile, String targetPath) {
        // A missing temp file returns false without touching targetPath.
        boolean exists = FileUtils.isFileExists(tempFile);
        File targetFile = new File(targetPath);
        if (exists) {
            try {
                XorZipUtils.unzip(tempFile, targetFile);
                return true;
            } catch (IOException e) {
                String msg = "e = " + e;
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean backupGameData(String packageName, int userId, String dataPath,
            boolean isNeedSaveData,
            boolean isNeedSaveSdcardData, List<String> dataKeyWord, List<String> sdcardDataKeyword) {
        File filesDir = com.lody.virtual.client.e.h_2.h().r().getFilesDir();
        File tempFile = new File(filesDir, "tempGamespace");
        boolean result = false;
        long startTime = System.currentTimeMillis();
        // Encryption runs only when saveArchive returns true; encryptFile then writes the
        // encrypted archive to dataPath.
        if (saveArchive(packageName, userId, tempFile, isNeedSaveData, isNeedSaveSdcardData,
                dataKeyWord, sdcardDataKeyword)) {
            String time = "saveData cost time = " + (System.currentTimeMillis() - startTime);
            startTime = System.currentTimeMillis();
            result = AesFileCipher.encryptFile(tempFile, dataPath, ENCRYPT_KEY);
            time = "encryptFile cost time = " + (System.currentTimeMillis() - startTime);
        }
        FileUtils.delete(tempFile);
        return result;
    }

    /**
     * @param packageName          包名
     * @param outputPath           存档原始备份文件路径
     * @param isNeedSaveData       是否保存 data 目录下数据
     * @param isNeedSaveSdcardData 是否保存 sdcard 目录下数据
     */
    private static boolean saveArchive(String packageName, int userId, File outputPath,
            boolean isNeedSaveData,
            boolean isNeedSaveSdcardData, List<String> dataKeyWord, List<String> sdcardDataKeyword) {
        String msg =
                "saveArchive method, packageName = " + packageName + ", userId = " + userId
                        + ", outputPath = " + outputPath
                        + ", isNeedSaveData = " + isNeedSaveData + ", isNeedSaveSdcardData = "
                        + isNeedSaveSdcardData
                        + ", dataKeyWord = " + dataKeyWord + ", sdcardDataKeyword = "
                        + sdcardDataKeyword;
        // Starts true and is ANDed with each section's result, so one failed section fails the
        // whole save. If both flags are false, nothing is added and the method still returns true.
        boolean header = true;
        boolean result;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(outputPath));
            if (isNeedSaveData) {
                File dataUserDirectory = com.lody.virtual.os.c_2.t(userId);
                msg = "dataUserDirectory = " + dataUserDirectory;
                // The source is the package's folder inside the directory from c_2.t(userId); it
                // is handed to XorZipUtils.addToZip with the prefix data/user/0 and dataKeyWord.
                File dataPath = new File(dataUserDirectory, packageName);
                msg = "dataPath = " + dataPath;
                result = XorZipUtils.addToZip(dataPath, "data/user/0", zipOutputStream, dataKeyWord);
                header &= result;
            }
            if (isNeedSaveSdcardData) {
                File externalStorageDirectory = com.lody.virtual.os.c_2.F(userId);
                msg = "externalStorageDirectory = " + externalStorageDirectory;
                // For com.example.game the source is Android/data/com.example.game inside the
                // directory from c_2.F(userId), passed with the prefix
                // storage/emulated/0/Android/data and sdcardDataKeyword.
                File sdcardDataPath = new File(externalStorageDirectory, "Android/data/" + packageName);
                msg = "sdcardDataPath = " + sdcardDataPath;
                result = XorZipUtils
                        .addToZip(sdcardDataPath, "storage/emulated/0/Android/data",
                                zipOutputStream, sdcardDataKeyword);
                header &= result;
            }
        } catch (IOException e) {
            String msg2 = "e = " + e;
            e.printStackTrace();
            // Any IOException, including one from opening outputPath, fails the whole archive.
            header = false;
        } finally {
            if (zipOutputStream != null) {
                try {
                    // Closing writes the end of the zip; an error here is only printed and does
                    // not change the returned value.
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return header;
    }

}
