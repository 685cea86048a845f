package app.pay

/**
 * The answer of an Alipay auth: resultStatus, and the result_code inside result ("200" is granted).
 */
class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val resultCode: String? = rawResult?.get("result")?.split("&")
        ?.firstOrNull { it.startsWith("result_code=") }
        ?.removePrefix("result_code=")
        ?.let { if (removeBrackets) it.trim('"', '{', '}') else it }
}
