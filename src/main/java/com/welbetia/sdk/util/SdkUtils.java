/*
 * Main-thread checks based on Looper, and a SHA-256 hex digest of a string.
 */
package com.welbetia.sdk.util;

import android.os.Looper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description 通用工具方法，无业务逻辑，纯工具性质
 */
public final class SdkUtils {

    /**
     * 断言当前线程是否为主线程
     */
    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("Must be called on the main thread");
        }
    }

    /**
     * 判断当前线程是否为主线程
     */
    public static boolean isMainThread() {
        // A thread without a looper gets null here and so is never the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * SHA-256 哈希
     * @param str 要哈希的字符串
     * @return 哈希后的十六进制字符串
     * @throws RuntimeException 当 SHA-256 算法不可用时抛出
     */
    public static String sha256Hex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset; a null str throws
            // NullPointerException.
            byte[] hashBytes = digest.digest(str.getBytes());
            StringBuilder hexString = new StringBuilder(64);
            for (byte b : hashBytes) {
                // %02x prints a byte as unsigned two-digit hex, so -1 becomes ff, and the 32-byte
                // digest always gives 64 lowercase characters.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 是标准算法，不应该抛出此异常
            throw new RuntimeException(e);
        }
    }


}
