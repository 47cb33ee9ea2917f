/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The key text is hashed
 * with MD5 into the AES key, plaintext is UTF-8, and ciphertext is Base64 without line breaks.
 * decrypt reverses encrypt only when given the same key text, and any failure is thrown to the
 * caller.
 */
package com.elratro.common.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

//请求参数的AES签名：AES/ECB/PKCS5Padding，密钥为所给key的MD5，密文Base64
public class AES {

    private static Cipher cipher(int mode, String key) throws Exception {
        // An MD5 digest is 16 bytes, so any key text of any length becomes a 128-bit AES key.
        byte[] raw = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"));
        return cipher;
    }

    public static String encrypt(String data, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
    }
}
