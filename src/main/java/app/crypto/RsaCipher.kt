/*
 * Encrypts text with an RSA public key that is set from a Base64 X.509 string, and returns
 * unwrapped Base64 text; until a key is set, encrypt returns null.
 */
package app.crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA/ECB/PKCS1Padding with an X.509 public key given in Base64.
 */
class RsaCipher private constructor() : Encryptor {

    private var publicKey: PublicKey? = null

    fun setPublicKey(key: String?) {
        // A null argument clears the key; a malformed string throws from decode or generatePublic,
        // and the old key stays in place.
        publicKey = key?.let {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(it, Base64.DEFAULT)))
        }
    }

    override fun encrypt(content: String): String? {
        val key = publicKey ?: return null
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encode(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP).toUtf8String()
    }

    companion object {
        val instance by lazy { RsaCipher() }
    }
}
