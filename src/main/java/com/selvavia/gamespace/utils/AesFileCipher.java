/*
 * Encrypts and decrypts whole files with AES, streaming 8 KB chunks through a Cipher built by
 * createCipher. The caller's string key is right-padded with '0' characters to 32 characters and
 * used as raw UTF-8 key bytes. encryptFile and decryptFile therefore interoperate only when given
 * the same key string. encryptFile returns false on any exception it catches; decryptFile catches
 * only IOException.
 */
package com.selvavia.gamespace.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesFileCipher {

  /**
   * 算法
   */
  private static final String ALGORITHM = "AES";
  /**
   * 秘钥长度
   */
  public static final int KEY_LENGTH = 32;
  /**
   * 补位字符
   */
  private static final String PAD_CHAR = "0";
  /**
   * 默认编码UTF-8
   */
  private static final Charset CHARSET = StandardCharsets.UTF_8;
  /**
   * ECB 模式的转换名
   */
  private static final String TRANSFORMATION_ECB = "AES/ECB/PKCS5Padding";

  /**
   * AES 解密
   *
   * @param fileIn 传入文件
   * @param fileOut 输出文件
   * @param key 秘钥
   * @return boolean true 解密成功 false 解密失败
   */
  public static boolean decryptFile(File fileIn, File fileOut, String key) {
    try {
      Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE);
      FileInputStream fileInputStream = new FileInputStream(fileIn);
      CipherOutputStream cipherOutputStream =
          new CipherOutputStream(new FileOutputStream(fileOut), cipher);
      byte[] bytes = new byte[8192];
      int i;
      // read returns -1 at end of file, which ends the loop.
      while ((i = fileInputStream.read(bytes)) >= 0) {
        cipherOutputStream.write(bytes, 0, i);
        cipherOutputStream.flush();
      }
      // Closing the CipherOutputStream finishes the cipher, writing the last block with its PKCS5
      // padding stripped; without it the output would lack the final block.
      cipherOutputStream.close();
      fileInputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * AES 加密
   *
   * @param fileIn 传入文件
   * @param fileOut 输出文件
   * @param key 秘钥
   * @return boolean true 加密成功 false 加密失败
   */
  public static boolean encryptFile(File fileIn, String fileOut, String key) {
    try {
      File ecbFile = new File(fileOut);
      FileOutputStream fileOutputStream = new FileOutputStream(ecbFile);
      Cipher cipher = createCipher(key, Cipher.ENCRYPT_MODE);
      CipherInputStream cipherInputStream =
          new CipherInputStream(new FileInputStream(fileIn), cipher);
      byte[] bytes = new byte[8192];
      int index;
      // CipherInputStream yields the final padded block at end of input, so the ciphertext is the
      // input rounded up to the next 16-byte multiple: 100 bytes become 112, and 32 bytes become
      // 48.
      while ((index = cipherInputStream.read(bytes)) != -1) {
        fileOutputStream.write(bytes, 0, index);
        fileOutputStream.flush();
      }
      cipherInputStream.close();
      fileOutputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * 生成Key
   */
  public static SecretKeySpec buildSecretKey(String key) {
    // Keys shorter than 32 characters are padded; longer ones pass through unchanged, so their
    // byte length decides the AES key size.
    key = padKey(key, KEY_LENGTH, PAD_CHAR);

    return new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
  }

  /**
   * 创建获取Cipher（已处于开始模式）
   */
  private static Cipher createCipher(String key, int mode) {
    try {
      SecretKeySpec secretKeySpec = AesFileCipher.buildSecretKey(key);
      // Both file methods use CBC with PKCS5 padding, the mode set here.
      Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
      // The IV is a new zero-filled array of the block size (16 for AES) and is identical on every
      // call, so encryption and decryption line up without storing an IV.
      instance.init(mode, secretKeySpec, new IvParameterSpec(new byte[instance.getBlockSize()]));
      return instance;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only after an exception in getInstance or init; the caller then receives null.
    return null;
  }

  /**
   * 秘钥key补位
   */
  private static String padKey(String key, int length, String pad) {
    // 不足指定长度时，在末尾手动补位
    int lengthSub = length - key.length();
    // For "abc" the loop appends 29 '0's, giving 32 characters; the count is in chars, not UTF-8
    // bytes.
    if (lengthSub > 0) {
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append(key);
      for (int i = 0; i < lengthSub; i++) {
        keyBuilder.append(pad);
      }
      key = keyBuilder.toString();
    }
    return key;
  }

}
