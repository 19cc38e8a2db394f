/*
 * One static method that hashes a string with the platform MessageDigest and hex-encodes it byte
 * by byte.
 */
package com.sydatra.libutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {

    /**
     * The password as sent at login: the MD5 of its UTF-8 bytes, 32 lower-case hex digits.
     */
    public static String PwdMd5(String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns each signed byte into 0 to 255, so -1 becomes ff and every byte
                // gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
