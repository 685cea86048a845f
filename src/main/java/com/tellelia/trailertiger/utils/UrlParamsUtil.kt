/*
 * Splits a URL into its base and its query parameters, returning the parameters as a string map or
 * as a Bundle. getUrlParamsBundle builds on getUrlParams.
 */
package com.tellelia.trailertiger.utils

import android.os.Bundle

object UrlParamsUtil {

    fun getUrlParams(url: String): Map<String, String> {
        var query = url
        // Both branches keep only the text after the first "?". If there is no "?", the whole
        // string is parsed as the query.
        if (query.contains("&") && query.contains("?")) {
            query = query.substring(query.indexOf("?") + 1, query.length)
        } else if (query.contains("?")) {
            query = query.substring(query.indexOf("?") + 1, query.length)
        }
        val params = Regex("&").split(query, 0).toTypedArray()
        val map: MutableMap<String, String> = HashMap()
        for (param in params) {
            // The key is the text before the first "=" and the value is the text between the first
            // and second "=". For example, "?a=1&b&c=2=3" gives a=1, b="" (index 1 throws and is
            // caught) and c=2. A repeated key keeps its last value.
            val key = Regex("=").split(param, 0).toTypedArray()[0]
            var value = ""
            try {
                value = Regex("=").split(param, 0).toTypedArray()[1]
            } catch (e: Exception) {
                // no value after "=": keep the empty string
            }
            map[key] = value
        }
        return map
    }

    fun getBaseUrl(url: String): String {
        var baseUrl = url
        if (baseUrl.contains("?")) {
            baseUrl = baseUrl.substring(0, baseUrl.indexOf("?"))
        }
        return baseUrl
    }

    fun getUrlParamsBundle(url: String): Bundle {
        val map = getUrlParams(url)
        val iterator = map.keys.iterator()
        val bundle = Bundle()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Every value is stored as a string extra under the same key it had in the map.
            bundle.putString(key, map[key])
        }
        return bundle
    }
}
