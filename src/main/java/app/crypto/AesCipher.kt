/*
 * Encrypts text with AES/CBC/PKCS5Padding under the calling thread's key and IV from AesKeys and
 * returns unwrapped Base64 text; one shared instance is made lazily.
 */
package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the keys of AesKeys.
 */
class AesCipher private constructor() : Encryptor {

    override fun encrypt(content: String): String? {
        // A thread that has no pair yet gets a fresh one here.
        val keys = AesKeys.instance
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keys.key, "AES"), IvParameterSpec(keys.iv))
        return Base64.encode(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP).toUtf8String()
    }

    companion object {
        val instance by lazy { AesCipher() }
    }
}
