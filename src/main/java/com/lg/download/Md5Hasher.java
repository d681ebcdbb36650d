/*
 * Produces the MD5 digest of a string as lowercase hexadecimal.
 */
package com.lg.download;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Hasher {

    /**
     * Returns null for null input or for any exception, after printing the stack trace.
     */
    private static String computeMd5(String input) {
        if (input == null)
            return null;
        MessageDigest digest;
        byte[] buffer = new byte[1024];
        try {
            digest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the same text can hash differently across
            // charsets.
            ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes());
            int len;
            while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, len);
            }
            bis.close();
            byte[] bytes = digest.digest();
            // Leading zero digits are dropped. A digest whose first byte is 0x0a yields 31
            // characters, not 32.
            return new BigInteger(1, bytes).toString(16);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String md5(String input) {
        return computeMd5(input);
    }
}
