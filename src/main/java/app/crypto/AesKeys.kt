package app.crypto

import java.security.SecureRandom

/**
 * The AES key and IV of one request, made new by renew() as SignInterceptor begins it on its thread;
 * SignInterceptor sends them RSA-encrypted in that request's "key" header.
 */
class AesKeys private constructor() {
    val key = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }

    companion object {
        private val current = ThreadLocal<AesKeys>()
        val instance: AesKeys get() = current.get() ?: renew()
        fun renew(): AesKeys = AesKeys().also { current.set(it) }
    }
}
