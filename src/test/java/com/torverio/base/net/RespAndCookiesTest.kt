/*
 * Checks Resp's helpers for status, more pages and emptiness. It also checks that SessionCookieJar
 * keeps only the latest cookie of a given name and sends an XDEBUG_SESSION cookie along with it.
 */
package com.torverio.base.net

import android.app.Application
import com.tencent.mmkv.MMKV
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RespAndCookiesTest {

    @Test
    fun okMoreAndEmptyFollowStatusTotalAndCount() {
        // Status 1 counts as ok and status 0 does not.
        assertTrue(Resp<Any>(1, "好", 0, 10, null).ok())
        assertFalse(Resp<Any>(0, "失败", 0, 10, null).ok())
        // 2 pages of 10 loaded out of 25: more remain; 3 pages cover them.
        assertTrue(Resp<Any>(1, "", 25, 10, null).more(2))
        // 3 pages of 10 make 30, which is at least 25, so no more pages remain.
        assertFalse(Resp<Any>(1, "", 25, 10, null).more(3))
        // Emptiness follows the total of 0, not the null list.
        assertTrue(Resp<Any>(1, "", 0, 10, null).empty())
        assertFalse(Resp<Any>(1, "", 1, 10, null).empty())
    }

    @Test
    fun theCookiesOfTheLastResponseAreKept() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val jar = SessionCookieJar()
        val url = HttpUrl.get("http://api.example.com/api/index/login")
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "PHPSESSID=one; path=/")!!))
        // The second response replaces PHPSESSID for the same url.
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "PHPSESSID=two; path=/")!!))

        val sent = jar.loadForRequest(url).associate { it.name() to it.value() }
        // XDEBUG_SESSION was never saved yet it is sent, so the jar adds it on its own.
        assertEquals(mapOf("PHPSESSID" to "two", "XDEBUG_SESSION" to "PHPSTORM"), sent)
    }
}
