/*
 * Signs every outgoing OkHttp request and, when encrypt is true, also encrypts it. intercept
 * gathers the POST form fields or the GET query parameters, plus a timestamp in seconds, into
 * signContentMap. It rebuilds the body or URL, replacing each name and value with its
 * AES-encrypted, URL-encoded form when encrypting. It then joins the map, sorted by key, into
 * key=value pairs separated by "&" and adds the RSA result as the "sign" header. When encrypting,
 * AesKeys is renewed at the start of each call, and its key and IV are Base64-encoded and
 * RSA-encrypted into the "key" header.
 */
package app.net

import android.util.Base64
import app.crypto.AesCipher
import app.crypto.AesKeys
import app.crypto.Encryptor
import app.crypto.RsaCipher
import app.crypto.toUtf8String
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder
import java.util.LinkedHashMap

/**
 * 签名拦截器
 */
class SignInterceptor(private val encrypt: Boolean, private val signKey: String?) : Interceptor {

    /**
     * Resolved lazily, once per interceptor; it is null when encrypt is false, and every use below
     * sits inside an encrypt check.
     */
    private val encryptor: Encryptor? by lazy {
        if (encrypt) {
            AesCipher.instance
        } else {
            null
        }
    }

    /**
     * setPublicKey runs only on the first access of signer; apply returns the RsaCipher instance
     * itself.
     */
    private val signer: Encryptor by lazy {
        RsaCipher.instance.apply {
            setPublicKey(signKey)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (encrypt) AesKeys.renew()
        val req = chain.request()
        val builder = req.newBuilder()
        val signContentMap: MutableMap<String, String> = LinkedHashMap()
        // Unix time in whole seconds, e.g. 12345678 ms gives "12345".
        val time = (System.currentTimeMillis() / 1000).toString()
        signContentMap["time"] = time
        val charset = Charsets.UTF_8
        when {
            req.method() == "POST" -> {
                // POST bodies must be a FormBody; any other body, or null, makes this cast throw.
                val formBody = req.body() as FormBody
                val formBuilder = FormBody.Builder()
                for (i in 0 until formBody.size()) {
                    // The still-encoded names and values are both signed and copied, so the
                    // signature covers the form-encoded text, not the decoded text.
                    val key = formBody.encodedName(i)
                    val value = formBody.encodedValue(i)
                    // If a name repeats, the map keeps only the last value, while the body keeps
                    // every pair; a field named "time" replaces the timestamp here.
                    signContentMap[key] = value
                    if (encrypt) {
                        val encodeKey = URLEncoder.encode(encryptor?.encrypt(key), charset.name())
                        val encodeValue = URLEncoder.encode(encryptor?.encrypt(value), charset.name())
                        formBuilder.addEncoded(encodeKey, encodeValue)
                    } else {
                        formBuilder.addEncoded(key, value)
                    }
                }

                // Reads "time" back from the map, so if a form field was named "time", that
                // field's value is sent in place of the timestamp.
                if (encrypt) {
                    val encodeKey = URLEncoder.encode(encryptor?.encrypt("time"), charset.name())
                    signContentMap["time"]?.let {
                        formBuilder.addEncoded(encodeKey, URLEncoder.encode(encryptor?.encrypt(it), charset.name()))
                    }
                } else {
                    formBuilder.add("time", signContentMap["time"])
                }

                builder.post(formBuilder.build())
            }
            req.method() == "GET" -> {
                val urlBuilder = req.url().newBuilder()
                // Only the first value of each name is signed; when encrypting, every plaintext
                // value is removed and only that first value is re-added under the encrypted name.
                for (key in req.url().queryParameterNames().sortedDescending()) {
                    val value = req.url().queryParameterValues(key)[0]
                    signContentMap[key] = value
                    if (encrypt) {
                        urlBuilder.removeAllEncodedQueryParameters(key)
                        val encodeKey = URLEncoder.encode(encryptor?.encrypt(key), charset.name())
                        signContentMap[key]?.let {
                            urlBuilder.addEncodedQueryParameter(
                                encodeKey,
                                URLEncoder.encode(encryptor?.encrypt(it), charset.name())
                            )
                        }
                    }
                }

                if (encrypt) {
                    val encodeKey = URLEncoder.encode(encryptor?.encrypt("time"), charset.name())
                    signContentMap["time"]?.let {
                        urlBuilder.addEncodedQueryParameter(encodeKey, URLEncoder.encode(encryptor?.encrypt(it), charset.name()))
                    }
                } else {
                    urlBuilder.addQueryParameter("time", signContentMap["time"])
                }
                builder.url(urlBuilder.build())
            }
        }

        // Keys sort in natural String order, e.g. {time, b, a} is signed as "a=..&b=..&time=..".
        val sortedMap = signContentMap.toSortedMap()
        val signContent = StringBuilder()
        var index = 0
        for ((key, value) in sortedMap) {
            signContent.append("$key=$value")
            // Skips the separator after the last entry, so the string never ends with "&".
            if (index != sortedMap.size - 1) {
                signContent.append("&")
            }
            index++
        }
        // The header is added only when the signer returns non-null.
        signer.encrypt(signContent.toString())?.let {
            builder.addHeader("sign", it)
        }

        if (encrypt) {
            val keyIv = AesKeys.instance
            val keyStr = Base64.encode(keyIv.key, Base64.NO_WRAP).toUtf8String()
            val ivStr = Base64.encode(keyIv.iv, Base64.NO_WRAP).toUtf8String()
            // The key and IV are sent as one RSA-encrypted "base64Key|base64Iv" string.
            signer.encrypt("$keyStr|$ivStr")?.let {
                builder.addHeader("key", it)
            }
        }

        return chain.proceed(builder.build())
    }
}
