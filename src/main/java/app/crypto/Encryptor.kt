package app.crypto

/**
 * Turns a text into its encrypted Base64 form, or null when it can't.
 */
interface Encryptor {
    fun encrypt(content: String): String?
}

fun ByteArray.toUtf8String() = String(this, Charsets.UTF_8)
