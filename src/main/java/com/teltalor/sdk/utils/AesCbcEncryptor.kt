/*
 * Encrypts strings to Base64 text and decrypts them back with AES in CBC mode under one fixed key
 * and IV. Both are joined from string pieces on first use and held in lazy spec objects that every
 * call shares through the single instance from getInstance.
 */
package com.teltalor.sdk.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCbcEncryptor private constructor()  {

    // 加密/解密算法/工作模式/填充方式
    private val AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"
    private val AES_ALGORITHM = "AES"
    private val CHARSET = "UTF-8"


    // 私有的静态实例
    companion object {
        private val instance = AesCbcEncryptor()

        // 获取单例实例的公共方法
        fun getInstance(): AesCbcEncryptor {
            return instance
        }
    }


    private fun getRealKey(): String {
        val part1 = "KEY01".toCharArray()
        val part2 = "KEY002".toCharArray()
        val part3 = "KEY03".toCharArray()
        return String(part1 + part2 + part3)
    }

    /**
     * Computed once on first access; the UTF-8 byte counts of key and IV must suit AES, or
     * Cipher.init throws.
     */
    private val FIXED_KEY: String by lazy { getRealKey() }

    private fun getRealIv(): String {
        val part1 = "think@".toCharArray()
        val part2 = "\$gfs2".toCharArray()
        val part3 = "@!lfy".toCharArray()
        return String(part1 + part2 + part3)
    }
    private val FIXED_IV: String by lazy { getRealIv() }

    private val secretKey: SecretKeySpec by lazy {
        SecretKeySpec(FIXED_KEY.toByteArray(Charset.forName(CHARSET)), AES_ALGORITHM)
    }
    private val ivSpec: IvParameterSpec by lazy {
        IvParameterSpec(FIXED_IV.toByteArray(Charset.forName(CHARSET)))
    }
    /**
     * 加密方法
     */
    fun encrypt(plainText: String): String {
        // Creating a new Cipher per call means concurrent calls share no cipher state, since
        // Cipher objects are not thread-safe.
        val cipher: Cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charset.forName(CHARSET)))
        // 使用Base64，添加Base64.NO_WRAP标志以防止换行
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP).trim()
    }

    /**
     * 解密方法
     */
    fun decrypt(cipherTextBase64: String): String {
        val cipher: Cipher = Cipher.getInstance(AES_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        // 使用Base64，解密时也要使用相同的标志
        val decodedBytes = Base64.decode(cipherTextBase64, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(decodedBytes)
        return String(decryptedBytes, Charset.forName(CHARSET))
    }
}
