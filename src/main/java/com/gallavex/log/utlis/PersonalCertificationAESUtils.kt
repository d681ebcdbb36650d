/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding under one fixed key,
 * and carries ciphertext as lowercase hex. decrypt hex-decodes, decrypts and rebuilds UTF-8 text,
 * so it reverses encrypt.
 */
package com.gallavex.log.utlis

import androidx.annotation.VisibleForTesting
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object PersonalCertificationAESUtils {
    private const val CIPHER_TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private const val AES_KEY = "YOUR_AES_KEY_16B"
    private const val SECRET_KEY_SPEC_ALGORITHM = "AES"

    private fun bytesToHex(bytes: ByteArray): String {
        val md5str = StringBuffer()
        var digitalIndex = 0;
        for (i in bytes.indices) {
            digitalIndex = bytes[i].toInt();
            // Negative bytes get 256 added, so -1 becomes 255 and prints as ff.
            if (digitalIndex < 0) {
                digitalIndex += 256;
            }
            // Values below 16 get a leading zero to keep two digits per byte, so 10 becomes 0a.
            if (digitalIndex < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digitalIndex));
        }
        return md5str.toString()
    }

    private fun hexToByteArray(inHex: String): ByteArray {
        var hexlen = inHex.length;
        var result: ByteArray
        var hex = inHex;
        // Odd-length input is left-padded with 0, so abc decodes as 0a bc.
        if (hexlen % 2 == 1) {
            //奇数
            hexlen++;
            result = ByteArray(hexlen / 2);
            hex = "0$hex";
        } else {
            //偶数
            result = ByteArray(hexlen / 2);
        }
        var j = 0;
        while (j < hexlen) {
            var max = j + 2;
            // Each two-digit pair parses to 0..255 and narrows to a signed byte, so ff becomes -1.
            // Non-hex characters throw NumberFormatException.
            result[j / 2] = hex.substring(j, max).toInt(16).toByte();
            j = max;
        }
        return result;
    }

    @VisibleForTesting
    fun decrypt(sSrc: String): String {
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(StandardCharsets.UTF_8), SECRET_KEY_SPEC_ALGORITHM)
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // doFinal throws when the decoded length is not a multiple of 16 bytes.
        val byteRst = cipher.doFinal(hexToByteArray(sSrc))
        return String(byteRst, StandardCharsets.UTF_8)
    }

    fun encrypt(content: String): String {
        val keySpec = SecretKeySpec(AES_KEY.toByteArray(StandardCharsets.UTF_8), SECRET_KEY_SPEC_ALGORITHM)
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        val byteContent = content.toByteArray(StandardCharsets.UTF_8)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val byteRst = cipher.doFinal(byteContent)
        return bytesToHex(byteRst)
    }
}
