package app.crypto

import java.security.SecureRandom

/**
 * The AES key and IV of this run, made once; SignInterceptor sends them RSA-encrypted in the "key" header.
 */
class AesKeys private constructor() {
    val key = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }

    companion object {
        val instance by lazy { AesKeys() }
    }
}
